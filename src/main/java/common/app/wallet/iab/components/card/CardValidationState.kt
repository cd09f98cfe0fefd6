package common.app.wallet.iab.components.card

import androidx.lifecycle.MutableLiveData

/** Card form validity as a screen last judged it; false asks the form to show its errors. */
class CardValidationState {
    val validationResult = MutableLiveData<Boolean>()
}
