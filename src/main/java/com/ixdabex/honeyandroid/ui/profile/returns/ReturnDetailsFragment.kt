/*
 * Shows the details of one order's return and binds them into a data-bound layout from returnState
 * in a ReturnViewModel scoped to the host activity. onCreateView records the screen with
 * AnalyticsClient, sets the app bar title and inflates the binding. onViewCreated then rebinds the
 * texts and button listeners on every non-null state, and on a fresh creation may show
 * ReturnsGuideDialog. The fragment registers itself as that dialog's listener type, and its
 * navigateToAboutScreen override moves to the about screen.
 */
package com.ixdabex.honeyandroid.ui.profile.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.ixdabex.honeyandroid.HoneyApplication
import com.ixdabex.honeyandroid.R

import app.client.core.BaseFragment
import app.client.core.analytics.AnalyticsClient
import app.client.core.databinding.ReturnDetailsFragmentBinding
import app.client.core.ui.profile.orders.viewmodel.ReturnViewModel
import app.client.core.ui.profile.returns.DetailsReturnClickListener
import app.client.core.ui.profile.returns.ReturnsGuideDialog
import f.l.a.e.b.b

import unnamed.DetailsNavigationClickListener
import unnamed.DetailsOrderActionClickListener

class ReturnDetailsFragment : BaseFragment(), ReturnsGuideDialog.Listener {

    //<editor-fold desc="Variables">

    companion object {
        const val zeroIndex = 0
    }

    /**
     * Assigned in onCreateView, so the observer set up in onViewCreated always finds it set;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ReturnDetailsFragmentBinding
    /**
     * Scoped to the activity, so a state set by an earlier screen in the same activity is visible
     * here without arguments.
     */
    val viewModel: ReturnViewModel by activityViewModels()

    //</editor-fold>

    //<editor-fold desc="Lifecycle Methods">

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        AnalyticsClient.trackScreen("return_details")
        appBarTitle = getString(R.string.returns_details_app_bar_title)
        binding = ReturnDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed and never
        // writes into a dead binding; a null state is ignored and each later state rebinds
        // everything, including fresh listeners.
        viewModel.returnState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                val order = it.order
                val storeName = order.store?.name
                // If the fragment is detached, context is null and the binding gets null text
                // rather than an exception.
                binding.setMessage(context?.resources?.getString(R.string.return_details_message, storeName))
                binding.setContactStoreSupportButtonText(
                    context?.resources?.getString(
                        R.string.return_details_contact_store_support_button, storeName
                    )
                )
                binding.setDetailsText(b.K0(it.details))
                binding.setOrderNumberTitle(
                    context?.resources?.getString(
                        R.string.return_details_order_number_title, storeName
                    )
                )
                // A missing order number falls back to the pending text instead of an empty field.
                binding.setOrderNumber(
                    order.orderNumber ?: context?.resources?.getString(
                        R.string.return_details_pending_order_number_text
                    )
                )
                binding.setEmailUsed(order.emailUsed)
                // Last four digits such as "1234" are formatted into the masked card string; a
                // null value or a null formatted result falls through the elvis to the pending
                // card text.
                binding.setCardNumberText(
                    order.virtualCreditCardLastFour?.let {
                        context?.resources?.getString(
                            R.string.return_details_masked_card_number_text, it
                        )
                    } ?: context?.resources?.getString(
                        R.string.return_details_pending_credit_card_text
                    )
                )

                binding.run {
                    // Inside run, this is the binding, so the fragment is passed as
                    // this@ReturnDetailsFragment; the two order buttons share one listener class
                    // and differ only in the first argument, 0 or 1.
                    contactStoreButton.setOnClickListener(DetailsOrderActionClickListener(0, this@ReturnDetailsFragment, order))
                    orderButton.setOnClickListener(DetailsOrderActionClickListener(1, this@ReturnDetailsFragment, order))
                    // Four buttons share DetailsNavigationClickListener, told apart by indices 0
                    // to 3.
                    guideButton.setOnClickListener(DetailsNavigationClickListener(0, this@ReturnDetailsFragment))
                    helpButton.setOnClickListener(DetailsNavigationClickListener(1, this@ReturnDetailsFragment))
                    infoButton.setOnClickListener(DetailsNavigationClickListener(2, this@ReturnDetailsFragment))
                    // Here it is still the state from the observer, so the return listener gets
                    // the full state as well as its order.
                    returnButton.setOnClickListener(DetailsReturnClickListener(this@ReturnDetailsFragment, it, order))
                    aboutButton.setOnClickListener(DetailsNavigationClickListener(3, this@ReturnDetailsFragment))
                }
            }
        })

        // The stored count is raised each time the guide opens. The guide opens on a fresh view
        // creation, not on recreation from saved state, while the count is below 3.
        val preferences = HoneyApplication.getInstance().preferences
        val displayCount = preferences.getInt("RETURNS_GUIDE_DISPLAY_COUNT_KEY", 0)
        if (savedInstanceState == null && displayCount < 3) {
            // The count is written before the dialog shows, so stored counts 0, 1 and 2 each show
            // it once and the fourth fresh creation sees 3 and skips it.
            preferences.edit().putInt("RETURNS_GUIDE_DISPLAY_COUNT_KEY", displayCount + 1).apply()
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            ReturnsGuideDialog().show(childFragmentManager, "")
        }
    }

    //</editor-fold>

    //<editor-fold desc="Listener Methods">

    override fun navigateToAboutScreen() {
        // The action id is resolved by the navigation graph from the current destination to the
        // about screen.
        val directions = ActionOnlyNavDirections(R.id.action_return_details_fragment_to_about_honey_fragment)
        b.F1(findNavController(), directions)
    }

    //</editor-fold>
}
