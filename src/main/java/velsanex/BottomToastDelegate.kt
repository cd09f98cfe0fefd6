package velsanex

import androidx.lifecycle.lifecycleScope
import app.checkout.observers.StoreCheckoutViewModel
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import kotlinx.coroutines.launch

class BottomToastDelegate(
    val fragment: WebViewCheckoutFragment,
    val webViewCheckoutViewModel: StoreCheckoutViewModel
) {
    /**
     * Despite the names, these hold toast view models; null means no toast is open, and a new one
     * is built only then.
     */
    var applyJob: WebViewCheckoutBottomToastViewModel? = null
    var torteZoJob: WebViewCheckoutBottomToastViewModel? = null

    init {
        webViewCheckoutViewModel.savingsObservers.let { savingsObservers ->
            savingsObservers.stateLiveData.observe(fragment.viewLifecycleOwner, ::onChangedSavingsState)
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each reset emission dismisses the open apply toast and clears it so a later
                // state can build a new one.
                savingsObservers.stateFlowShared.collect {
                    applyJob?.dismiss()
                    applyJob = null
                }
            }
        }

        webViewCheckoutViewModel.creditObservers.let { creditObservers ->
            creditObservers.state.observe(fragment.viewLifecycleOwner, ::onChangedTorteZoState)
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                launch {
                    creditObservers.stateFlowShared.collect {
                        torteZoJob?.dismiss()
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
                // No checkout status means no pay-in-four toast is built for this state.
                val data = webViewCheckoutViewModel.checkoutStatus.value ?: return
                // The null guard stops a repeated non-NONE state from stacking a second toast.
                if (torteZoJob == null) {
                    val onResult = TouchpointResultLambda(this, data)
                    // Close and timeout share one result callback: close passes true, timeout
                    // false.
                    torteZoJob = WebViewCheckoutBottomToastViewModel(
                        onClick = TouchpointCtaLambda(this, data),
                        onClose = BooleanInvokeLambda(onResult, true),
                        onTimeout = BooleanInvokeLambda(onResult, false)
                    )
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
                    // Click and CTA click both run ApplyCouponsLambda first and report the same
                    // apply-codes click.
                    applyJob = WebViewCheckoutBottomToastViewModel(
                        onClick = LetsFindDiscountLambda(onApplyCoupons, this, context),
                        onCtaClick = LetsFindDiscountRetryLambda(onApplyCoupons, this, context),
                        onClose = VelsaNexTextLambda(this, context)
                    )
                }
            }
        }
    }
}
