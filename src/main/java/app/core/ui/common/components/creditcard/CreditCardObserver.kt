package app.core.ui.common.components.creditcard

import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.inappbrowser.components.creditCard.CreditCardComponent

/** A failed validation shows every card field's error on the form. */
class CreditCardObserver(private val component: CreditCardComponent) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) {
            component.validateCardNumber()
            component.validateExpiration()
            component.validateCvv()
            component.validateNameOnCard()
        }
    }
}
