/*
 * Hosts the gift-card sub-flow inside a nested NavHostFragment and sends both system back and the
 * on-screen back button through one handler. handleBack checks the nested NavController's current
 * destination. On the purchase screen it asks for confirmation first; elsewhere it calls popOrExit
 * directly. popOrExit pops the nested stack, or, when that stack is empty, asks the shared
 * WebViewCheckoutViewModel to return to the Savings step. Both view models are scoped to the
 * activity, and the flow view model is keyed by the checkout model's flowKey, so onCreate must
 * obtain the checkout model before the flow model.
 */
package com.ixdabex.honeyandroid.inappbrowser.giftCards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.core.shared.ui.checkout.WebViewCheckoutViewModel
import app.core.shared.ui.databinding.IabGiftCardFlowFragmentBinding
import app.core.shared.ui.giftcards.GiftCardFlowViewModel
import app.core.shared.ui.safeNavigate
import com.ixdabex.honeyandroid.R

class GiftCardFlowFragment : Fragment() {

    /**
     *
     * The back click in the iAB gift card sub fragments has 2 behaviors, if we click back on the purchase fragment
     * then we should show a dialog, for all other fragments we should simply pop back as expected.
     */
    private fun handleBack() {
        // currentDestination is null before the nested graph is set, and in that case back goes
        // straight to popOrExit.
        val destination = navController.currentDestination
        if (destination != null && destination.id == R.id.gift_card_purchase_fragment) {
            // If the fragment has no context, the handler returns without showing the dialog or
            // popping anything; confirming the dialog runs popOrExit.
            showLeavePurchaseDialog(context ?: return, ::popOrExit)
        } else {
            popOrExit()
        }
    }

    /**
     * If there are entries in the navigation then we should just pop back, otherwise we should navigate back to the
     * web view savings step.
     */
    private fun popOrExit() {
        val navHostFragment: NavHostFragment =
            childFragmentManager.findFragmentById(R.id.bottom_sheet_nav_host_fragment) as NavHostFragment
        // This counts the nested host's fragment back stack, not the NavController's. At the start
        // destination the count is 0, so back leaves the flow for the Savings step instead of
        // popping.
        if (navHostFragment.childFragmentManager.backStackEntryCount > 0) {
            navController.popBackStack()
        } else {
            webViewCheckoutViewModel.navigateTo(WebViewCheckoutViewModel.Step.Savings)
        }
    }

    private fun showLeavePurchaseDialog(context: Context, onPositive: () -> Unit) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.iab_gift_card_leave_purchase_title)
            setMessage(R.string.iab_gift_card_leave_purchase_body)
            setCancelable(true)
            // The negative button only dismisses; because the dialog is cancelable, tapping
            // outside it or pressing back also just dismisses without leaving.
            setNegativeButton(R.string.iab_gift_card_cancel) { _, _ -> }
            setPositiveButton(R.string.iab_gift_card_leave) { _, _ -> onPositive() }
        }.show()
    }

    private lateinit var webViewCheckoutViewModel: WebViewCheckoutViewModel

    private lateinit var viewModel: GiftCardFlowViewModel

    /**
     * The host is looked up on every access rather than cached. Reading this before the child host
     * is attached throws, because a null lookup fails the non-null cast.
     */
    private val navController: NavController
        get() {
            val navHostFragment: NavHostFragment =
                childFragmentManager.findFragmentById(R.id.bottom_sheet_nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewCheckoutViewModel = WebViewCheckoutViewModel.obtain(requireActivity())

        viewModel = ViewModelProvider(
            requireActivity(),
            GiftCardFlowViewModel.Factory(
                webViewCheckoutViewModel.flowKey
            )
        ).get(GiftCardFlowViewModel::class.java)
        // The callback is tied to this fragment's lifecycle. onStart and onStop toggle it so back
        // is only intercepted while this fragment is started.
        activity?.apply {
            backCallback.isEnabled = true
            onBackPressedDispatcher.addCallback(this@GiftCardFlowFragment, backCallback)
        }
    }

    /**
     * The callback is created enabled. Because onCreate registers it with this fragment as
     * lifecycle owner, it is removed when the fragment is destroyed.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    private lateinit var binding: IabGiftCardFlowFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return IabGiftCardFlowFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        backCallback.isEnabled = true
    }

    override fun onStop() {
        super.onStop()
        backCallback.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.giftCardNavBack.setOnClickListener {
            handleBack()
        }


        // Skipping education requires all three conditions: the stored preference flag is set, and
        // the current isEligible value reports both eligible and userEligible. A null isEligible
        // value counts as not eligible.
        if (PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("GIFT_CARD_PURCHASED", false) && viewModel.isEligible.value?.eligible == true && viewModel.isEligible.value?.userEligible == true) {
            // Missing savings count as 0, so the jump needs strictly positive savings; for
            // example, 0.0 stays on education while 2.5 navigates via education_to_purchase.
            if ((webViewCheckoutViewModel.savings.currentSavings.value ?: 0f) > 0)
                navController.safeNavigate(ActionOnlyNavDirections(R.id.education_to_purchase))

        }

        binding.close.setOnClickListener {
            // Close finishes the whole hosting activity, not just this nested flow.
            activity?.finish()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
