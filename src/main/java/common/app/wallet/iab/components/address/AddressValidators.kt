/*
 * Runs address field validation at two moments: when a field loses focus, and after each edit
 * while its layout shows an error. Both listeners take a no-argument function. Each small class
 * below wraps one AddressComponent validate method, so a listener can be built as
 * AddressFocusValidationListener(CityFocusListener(component)).
 */
package common.app.wallet.iab.components.address

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixdabex.honeyandroid.inappbrowser.components.address.AddressComponent

/** Validates a field once it loses focus. */
class AddressFocusValidationListener(private val validate: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus does nothing; only leaving the field validates it.
        if (!hasFocus) validate()
    }
}

/** Re-validates a field on each edit while its layout shows an error, so the error clears once fixed. */
class AddressTextValidationWatcher(private val layout: TextInputLayout, private val validate: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Until an error is shown, typing validates nothing, so errors first appear when focus
        // leaves the field.
        if (layout.error != null) validate()
    }
}

/**
 * The focus and text classes of a field call the same validate method, so either can serve either
 * listener.
 */
class FirstNameFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateFirstName() }
class LastNameFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateLastName() }
class CityFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateCity() }
class StateFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateState() }
class ZipCodeFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateZipCode() }
class PhoneFocusListener(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validatePhone() }
class FirstNameTextWatcher(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateFirstName() }
class LastNameTextWatcher(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateLastName() }
class CityTextWatcher(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateCity() }
/**
 * Calls validateState, the same method as StateFocusListener.
 */
class AddressFieldValidator(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateState() }
class ZipCodeTextWatcher(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validateZipCode() }
class PhoneTextWatcher(private val c: AddressComponent) : () -> Unit { override fun invoke() = c.validatePhone() }
