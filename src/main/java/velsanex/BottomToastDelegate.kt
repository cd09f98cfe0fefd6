/*
 * Shows two bottom toasts on the web-view checkout fragment: a coupon toast driven by the savings
 * observers and a pay-in-four toast driven by the credit observers. A non-NONE LiveData state
 * builds a toast view model and stores it in applyJob or torteZoJob. This happens only while that
 * slot is empty, so repeated states do not stack toasts. When an observer's shared flow emits on
 * reset, the held toast is asked to refresh and its slot is cleared, so the next non-NONE state
 * can show a new toast. The lambda classes also clear these slots when a toast is tapped or
 * dismissed.
 */
package velsanex

import androidx.lifecycle.lifecycleScope
import app.checkout.observers.StoreCheckoutViewModel
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.lanvirio.WebViewCheckoutBottomToastView
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import kotlinx.coroutines.launch

class BottomToastDelegate(
    val fragment: WebViewCheckoutFragment,
    val webViewCheckoutViewModel: StoreCheckoutViewModel
) {
    var applyJob: WebViewCheckoutBottomToastViewModel? = null
    var torteZoJob: WebViewCheckoutBottomToastViewModel? = null
    val viewModel get() = webViewCheckoutViewModel

    init {
        webViewCheckoutViewModel.savingsObservers.let { savingsObservers ->
            savingsObservers.stateLiveData.observe(fragment.viewLifecycleOwner, ::onChangedSavingsState)
            // launchWhenStarted pauses collection while the view is below STARTED, and because the
            // block is tied to viewLifecycleOwner, collection ends with the fragment's view.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                savingsObservers.stateFlowShared.collect {
                    applyJob?.requestRefresh()
                    applyJob = null
                }
            }
        }

        webViewCheckoutViewModel.creditObservers.let { creditObservers ->
            creditObservers.state.observe(fragment.viewLifecycleOwner, ::onChangedTorteZoState)
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                launch {
                    creditObservers.stateFlowShared.collect {
                        torteZoJob?.requestRefresh()
                        torteZoJob = null
                    }
                }
            }
        }
    }

    private fun onChangedTorteZoState(state: TorteZoToastViewModel.TorteZoToastState) {
        when (state) {
            TorteZoToastViewModel.TorteZoToastState.NONE -> Unit
            else -> {
                // If there is no touchpoint response in the checkout status, no pay-in-four toast
                // is built.
                val data = webViewCheckoutViewModel.checkoutStatus.value as TouchpointResponseData? ?: return
                if (torteZoJob == null) {
                    // Dismissing the toast runs this lambda with true, which resets the credit
                    // observers, tracks the CTA event and clears torteZoJob.
                    val onResult = TouchpointResultLambda(this, data)
                    torteZoJob = WebViewCheckoutBottomToastViewModel(
                        onTap = TouchpointCtaLambda(this, data),
                        onDismiss = BooleanInvokeLambda(onResult, true),
                        title = StringResourceModel(0, text = data.title), body = StringResourceModel(0, text = data.subtitle),
                        button = StringResourceModel(0, text = data.ctaText), imageResourceId = R.attr.iab_pay_in_four_icon, closeButtonVisible = true
                    ).also { WebViewCheckoutBottomToastView.show(fragment.requireContext(), fragment.viewLifecycleOwner, it) }
                }
            }
        }
    }

    private fun onChangedSavingsState(state: VelsaNexViewModel.VelsaNexState) {
        when (state) {
            VelsaNexViewModel.VelsaNexState.NONE -> Unit
            else -> {
                if (applyJob == null) {
                    val context = fragment.requireContext()
                    val onApplyCoupons = ApplyCouponsLambda(this, context)
                    // Both the tap and the retry callback wrap ApplyCouponsLambda, so each runs
                    // the coupon flow before reporting onApplyCodesClicked.
                    applyJob = WebViewCheckoutBottomToastViewModel(
                        onTap = LetsFindDiscountLambda(onApplyCoupons, this, context),
                        jalbeRiaCallback = { LetsFindDiscountRetryLambda(onApplyCoupons, this, context)() },
                        onDismiss = VelsaNexTextLambda(this, context),
                        title = StringResourceModel(R.string.iab_bottom_toast_lets_find_a_discount), imageResourceId = 0, closeButtonVisible = true,
                        button = StringResourceModel(0, attributeId = R.attr.iab_bottom_toast_button_apply), viewButtonVisible = true
                    ).also { WebViewCheckoutBottomToastView.show(context, fragment.viewLifecycleOwner, it) }
                }
            }
        }
    }
}
