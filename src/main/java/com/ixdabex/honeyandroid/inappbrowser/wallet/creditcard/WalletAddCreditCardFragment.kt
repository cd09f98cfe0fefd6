/*
 * Shows the wallet credit-card form for adding a card. The view model is built in onCreate with an
 * explicit CreditCardViewModel.Factory, the binding is inflated in onCreateView, and the
 * remove-card control is hidden once the view exists.
 */
package com.ixdabex.honeyandroid.inappbrowser.wallet.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.view.visible as setVisible
import app.core.ui.common.databinding.WalletCreditCardBinding
import app.core.ui.common.screens.wallet.CreditCardViewModel

class WalletAddCreditCardFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WalletCreditCardBinding
    private lateinit var creditCardViewModel: CreditCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance is returned after configuration changes.
        creditCardViewModel = ViewModelProvider(this, CreditCardViewModel.Factory())
            .get(CreditCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalletCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.removeCard.setVisible(false)
    }
}
