package common.app.wallet.iab.databinding

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import common.app.wallet.iab.components.card.SetDefaultCheckbox

/** Views of iab_wallet_credit_card_component. */
class CreditCardBinding(
    val root: LinearLayout,
    val cardCvv: TextInputEditText,
    val cardCvvLayout: TextInputLayout,
    val cardExpiration: TextInputEditText,
    val cardExpirationLayout: TextInputLayout,
    val cardInformationTitle: TextView,
    val cardNumber: TextInputEditText,
    val cardNumberLayout: TextInputLayout,
    val nameOnCard: TextInputEditText,
    val nameOnCardLayout: TextInputLayout,
    val setDefaultCheckbox: SetDefaultCheckbox,
)
