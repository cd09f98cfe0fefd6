/*
 * Hooks card form fields up to validation. The focus listener and the text watcher each take a
 * no-argument validate function. The small classes at the end each adapt one CreditCardComponent
 * validate method to that function type, so it can be handed to either. A field is validated when
 * it loses focus. Once its layout shows an error, it is validated again on every edit until the
 * error is gone.
 */
package common.app.wallet.iab.components.card

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixdabex.honeyandroid.inappbrowser.components.creditCard.CreditCardComponent

/** Validates a field once it loses focus. */
class CardFocusValidationListener(private val validate: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) validate()
    }
}

/** Re-validates a field on each edit while its layout shows an error, so the error clears once fixed. */
class CardTextValidationWatcher(private val layout: TextInputLayout, private val validate: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // This runs after the edit is applied, so validate sees the new text; a field with no
        // error is left alone while the user types.
        if (layout.error != null) validate()
    }
}

class NameOnCardFocusListener(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateNameOnCard() }
class CardNumberFocusListener(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateCardNumber() }
class ExpirationFocusListener(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateExpiration() }
class CvvFocusListener(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateCvv() }
class CardNumberTextWatcher(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateCardNumber() }
class CvvTextWatcher(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateCvv() }
class ExpirationTextWatcher(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateExpiration() }
class CardFieldValidator(private val c: CreditCardComponent) : () -> Unit { override fun invoke() = c.validateNameOnCard() }
