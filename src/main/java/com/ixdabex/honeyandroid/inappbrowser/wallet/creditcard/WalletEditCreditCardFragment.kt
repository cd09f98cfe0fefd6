/*
 * Shows the same credit-card form for editing a card and links it to CreditCardViewModel.
 * Lifecycle order matters because every field is lateinit. onCreate obtains the view model,
 * onCreateView inflates the binding and keeps its card and billing components, and onViewCreated
 * connects them. The card component receives the view model's validation state, and both
 * validation results are observed against the view's lifecycle. The remove-card control gets an
 * EditCardClickListener built from this fragment.
 */
package com.ixdabex.honeyandroid.inappbrowser.wallet.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixdabex.honeyandroid.inappbrowser.components.address.AddressComponent
import com.ixdabex.honeyandroid.inappbrowser.components.creditCard.CreditCardComponent
import app.core.ui.common.components.address.AddressObserver
import app.core.ui.common.components.creditcard.CreditCardObserver
import app.core.ui.common.databinding.WalletCreditCardBinding
import app.core.ui.common.screens.wallet.CreditCardViewModel
import app.core.ui.common.screens.wallet.EditCardClickListener

class WalletEditCreditCardFragment : Fragment() {

    private lateinit var binding: WalletCreditCardBinding
    private lateinit var creditCardViewModel: CreditCardViewModel
    private lateinit var cardInformation: CreditCardComponent
    private lateinit var billingInformation: AddressComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No factory is passed here, unlike the add fragment, so the provider's default factory
        // has to construct CreditCardViewModel.
        creditCardViewModel = ViewModelProvider(this).get(CreditCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalletCreditCardBinding.inflate(inflater, container, false)
        cardInformation = binding.cardInformation
        billingInformation = binding.billingInformation

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreate and onCreateView, since it reads both the view model and the
        // component.
        cardInformation.cardInputState = creditCardViewModel.cardValidationState
        // Using viewLifecycleOwner instead of the fragment removes the observer when the view is
        // destroyed. This avoids stacking duplicate observers when the view is recreated while the
        // fragment survives.
        creditCardViewModel.cardValidationState.validationResult.observe(
            viewLifecycleOwner, CreditCardObserver(cardInformation)
        )
        creditCardViewModel.addressViewModel.validationResult.observe(
            viewLifecycleOwner, AddressObserver(billingInformation)
        )

        binding.removeCard.setOnClickListener(EditCardClickListener(this))
    }
}
