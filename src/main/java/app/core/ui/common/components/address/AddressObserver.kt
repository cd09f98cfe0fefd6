/*
 * Observes the address form's validation result and, on false, asks the component to validate each
 * field so their errors appear on the form.
 */
package app.core.ui.common.components.address

import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.inappbrowser.components.address.AddressComponent

/** A failed validation shows every address field's error on the form. */
class AddressObserver(private val component: AddressComponent) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // True does nothing; errors already shown are not cleared here.
        if (!value) {
            component.validateFirstName()
            component.validateLastName()
            component.validateCity()
            component.validateState()
            component.validateZipCode()
            component.validatePhone()
        }
    }
}
