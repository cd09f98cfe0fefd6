package app.core.ui.common.screens.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.app.wallet.iab.components.card.CardValidationState

/** Validation state of the card and billing address forms of the add/edit card screens. */
class CreditCardViewModel : ViewModel() {
    val cardValidationState = CardValidationState()
    val addressViewModel = AddressViewModel()

    class AddressViewModel {
        val validationResult = MutableLiveData<Boolean>()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CreditCardViewModel() as T
    }
}
