/*
 * Shows payment methods in a list, or an empty-state panel whose card button opens the
 * add-credit-card screen. onCreate obtains the view model and puts it in the Select state before
 * any view exists. onViewCreated then wires the adapter, the visibility bindings and the observers
 * to the view lifecycle. Payment method data flows from the view model into the adapter, and
 * events from the shared wallet bus flow back into the view model.
 */
package com.ixdabex.honeyandroid.inappbrowser.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdabex.honeyandroid.R
import app.shared.core.adapter.AdapterItemBinder
import app.shared.core.adapter.GroupAdapter
import app.shared.core.iab.bindVisibility
import app.shared.core.iab.databinding.IabWalletPaymentMethodsFragmentBinding
import navigation.navigateSafely
import app.shared.core.iab.wallet.PaymentMethodItem
import app.shared.core.iab.wallet.PaymentMethodItemView
import app.shared.core.iab.wallet.PaymentMethodSectionItem
import app.shared.core.iab.wallet.PaymentMethodSectionView
import app.shared.core.iab.wallet.PaymentMethodsViewModel
import app.shared.core.iab.wallet.events.WalletEventBus

class WalletPaymentMethodsFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Navigates by a direction that carries only the action id and no arguments.
         */
        private fun navigateToAddCreditCard(frag: WalletPaymentMethodsFragment) {
            frag.findNavController().navigateSafely(
                ActionOnlyNavDirections(R.id.wallet_payment_methods_fragment_to_wallet_add_credit_card_fragment)
            )
        }
    }

    internal lateinit var paymentMethodsViewModel: PaymentMethodsViewModel
    private lateinit var adapter: GroupAdapter
    private lateinit var binding: IabWalletPaymentMethodsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes; the
        // factory builds it on the first request.
        paymentMethodsViewModel = ViewModelProvider(this, PaymentMethodsViewModel.Factory()).get(PaymentMethodsViewModel::class.java)
        // The observable state is set and onStateChanged is called separately, so both see Select.
        paymentMethodsViewModel.state.setValue(PaymentMethodsViewModel.State.Select)
        paymentMethodsViewModel.onStateChanged(PaymentMethodsViewModel.State.Select)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IabWalletPaymentMethodsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each binder pairs an item class with the view class that renders it, so one adapter can
        // show both payment method rows and section rows. The binders are tied to
        // viewLifecycleOwner rather than to the fragment.
        adapter = GroupAdapter(
            listOf(
                AdapterItemBinder(
                    PaymentMethodItem::class.java,
                    PaymentMethodItemView::class.java,
                    viewLifecycleOwner
                ),
                AdapterItemBinder(
                    PaymentMethodSectionItem::class.java,
                    PaymentMethodSectionView::class.java,
                    viewLifecycleOwner
                )
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The list and the empty panel take opposite values of isEmpty.
        binding.recyclerView.bindVisibility(
            paymentMethodsViewModel.isEmpty.map { !it },
            viewLifecycleOwner
        )
        binding.emptyView.root.bindVisibility(paymentMethodsViewModel.isEmpty, viewLifecycleOwner)

        binding.emptyView.btnPaypal.setOnClickListener {
            Unit
        }
        binding.emptyView.btnCard.setOnClickListener {
            navigateToAddCreditCard(this)
        }
        // paymentMethods wraps its LiveData in value, so the observer attaches to that inner
        // object. Each emission is passed whole to adapter.update.
        paymentMethodsViewModel.paymentMethods.value.observe(viewLifecycleOwner, Observer { data ->
            adapter.update(data)
        })

        // This sets the list's visibility directly, and the list is also bound above. INVISIBLE
        // keeps the list's space in the layout.
        paymentMethodsViewModel.hideList.observe(viewLifecycleOwner, Observer {
            binding.recyclerView.visibility =
                if (it)
                    View.INVISIBLE
                else
                    View.VISIBLE
        })

        paymentMethodsViewModel.hideEmptyView.observe(viewLifecycleOwner, Observer
        {
            binding.emptyView.root.visibility =
                if (it)
                    View.INVISIBLE
                else
                    View.VISIBLE
        })

        paymentMethodsViewModel.walletPermission.observe(viewLifecycleOwner, Observer
        {
        })
        paymentMethodsViewModel.selectedWalletPermission.observe(viewLifecycleOwner, Observer
        {
        })

        // The bus is shared, and observing with the view lifecycle stops delivery to this view
        // model once the view is destroyed.
        WalletEventBus.events.observe(viewLifecycleOwner, Observer
        {
            paymentMethodsViewModel.onWalletEvent(it)
        })
    }
}
