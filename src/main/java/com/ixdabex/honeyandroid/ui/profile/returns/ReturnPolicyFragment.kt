/*
 * Shows the return policy for the order held in the activity-scoped ReturnViewModel, filling a
 * data-bound layout each time returnState emits a non-null value. onCreateView tracks the screen,
 * sets the app bar title and inflates the binding that the observer later fills. Besides the store
 * name, total, order number, email and masked card text, the observer attaches the button
 * listeners, passing this fragment so they can call back into it. navigateToAboutScreen is a plain
 * public method here.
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

import com.ixdabex.honeyandroid.R

import app.client.core.BaseFragment
import app.client.core.analytics.AnalyticsClient
import app.client.core.databinding.ReturnPolicyFragmentBinding
import app.client.core.ui.profile.orders.viewmodel.ReturnViewModel
import app.client.core.ui.profile.returns.PolicyReturnClickListener
import f.l.a.e.b.b

import unnamed.PolicyNavigationClickListener
import unnamed.PolicyOrderActionClickListener

class ReturnPolicyFragment : BaseFragment() {

    //<editor-fold desc="Variables">

    companion object {
        const val zeroIndex = 0
    }

    /**
     * Set in onCreateView before onViewCreated attaches the observer that writes into it.
     */
    lateinit var binding: ReturnPolicyFragmentBinding
    val viewModel: ReturnViewModel by activityViewModels()

    //</editor-fold>

    //<editor-fold desc="Navigation Methods">

    fun navigateToAboutScreen() {
        val directions = ActionOnlyNavDirections(R.id.action_return_details_fragment_to_about_honey_fragment)
        b.F1(findNavController(), directions)
    }

    //</editor-fold>

    //<editor-fold desc="Lifecycle Methods">

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        AnalyticsClient.trackScreen("return_policy")
        appBarTitle = getString(R.string.return_policy_return_and_exchange_app_bar_title)
        binding = ReturnPolicyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The viewLifecycleOwner ends the observation with the view; each new state rebinds all
        // texts and replaces every listener.
        viewModel.returnState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                val order = it.order
                val storeName = order.store?.name
                binding.run {
                    setStoreName(storeName)
                    // The total is read from the state's details, not from the order.
                    setTotal(it.details.total)
                    // With a null context, as when the fragment is detached, this text becomes
                    // null.
                    setContactStoreSupportButtonText(context?.resources?.getString(
                        R.string.return_policy_contact_store_support_button, storeName
                    ))
                    setDetailsText(b.K0(it.details))
                    setOrderNumberTitle(
                        context?.resources?.getString(R.string.return_policy_order_number_title, storeName)
                    )
                    // Unlike the card text below, a null order number is passed straight to the
                    // binding with no pending fallback.
                    setOrderNumber(order.orderNumber)
                    setEmailUsed(order.emailUsed)
                    // Until the last four digits are known, the pending card text is shown.
                    setCardNumberText(order.virtualCreditCardLastFour?.let { lastFour ->
                        context?.resources?.getString(R.string.return_policy_masked_card_number_text, lastFour)
                    } ?: context?.resources?.getString(R.string.return_details_pending_credit_card_text))

                    // Both order buttons share PolicyOrderActionClickListener and differ only in
                    // the first argument, 0 or 1.
                    contactStoreButton.setOnClickListener(PolicyOrderActionClickListener(0, this@ReturnPolicyFragment, order))
                    orderButton.setOnClickListener(PolicyOrderActionClickListener(1, this@ReturnPolicyFragment, order))
                    // Three buttons share PolicyNavigationClickListener with indices 0, 1 and 2.
                    guideButton.setOnClickListener(PolicyNavigationClickListener(0, this@ReturnPolicyFragment))
                    helpButton.setOnClickListener(PolicyNavigationClickListener(1, this@ReturnPolicyFragment))
                    // it here is the observed state, so the return listener receives the state
                    // together with its order.
                    returnButton.setOnClickListener(PolicyReturnClickListener(this@ReturnPolicyFragment, it, order))
                    aboutButton.setOnClickListener(PolicyNavigationClickListener(2, this@ReturnPolicyFragment))
                }
            }
        })
    }

    //</editor-fold>
}
