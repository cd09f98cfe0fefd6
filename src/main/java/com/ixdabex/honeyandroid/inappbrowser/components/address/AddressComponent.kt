/*
 * Builds an address entry form by inflating a layout into this view, binding its sixteen child
 * views into AddressBinding, and attaching a focus listener and a text watcher to six of the eight
 * input fields. The street and extended address fields get no listener and have no validator here.
 * Each validate method takes a fresh trimmed snapshot from getAddressInput, then sets or clears
 * the error on the matching input layout. The listeners receive this component, and binding must
 * be assigned before any of them or any validate method runs, which the constructor guarantees by
 * binding first and attaching listeners after.
 */
package com.ixdabex.honeyandroid.inappbrowser.components.address

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixdabex.honeyandroid.R
import common.app.wallet.iab.components.address.AddressFieldValidator
import common.app.wallet.iab.components.address.AddressFocusValidationListener
import common.app.wallet.iab.components.address.AddressInput
import common.app.wallet.iab.components.address.AddressTextValidationWatcher
import common.app.wallet.iab.components.address.CityFocusListener
import common.app.wallet.iab.components.address.CityTextWatcher
import common.app.wallet.iab.components.address.FirstNameFocusListener
import common.app.wallet.iab.components.address.FirstNameTextWatcher
import common.app.wallet.iab.components.address.LastNameFocusListener
import common.app.wallet.iab.components.address.LastNameTextWatcher
import common.app.wallet.iab.components.address.PhoneFocusListener
import common.app.wallet.iab.components.address.PhoneTextWatcher
import common.app.wallet.iab.components.address.StateFocusListener
import common.app.wallet.iab.components.address.ZipCodeFocusListener
import common.app.wallet.iab.components.address.ZipCodeTextWatcher
import common.app.wallet.iab.databinding.AddressBinding

/**
 * Has only the two-argument constructor, so it is created with an attribute set, and the default
 * style attribute is always 0.
 */
class AddressComponent : LinearLayout {

    /**
     * Assigned once in the constructor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the single child nested inside this LinearLayout.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.iab_wallet_address_component, this, false)
        this.addView(inflate)

        // Looks up a required view of the inflated layout, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            inflate.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // Arguments must follow AddressBinding's constructor order; the cast throws
        // ClassCastException if the layout root is not a LinearLayout.
        AddressBinding(
            inflate as LinearLayout,
            requireView(R.id.city),
            requireView(R.id.city_layout),
            requireView(R.id.extended_address),
            requireView(R.id.extended_address_layout),
            requireView(R.id.first_name),
            requireView(R.id.first_name_layout),
            requireView(R.id.last_name),
            requireView(R.id.last_name_layout),
            requireView(R.id.phone),
            requireView(R.id.phone_layout),
            requireView(R.id.state),
            requireView(R.id.state_layout),
            requireView(R.id.street_address),
            requireView(R.id.street_address_layout),
            requireView(R.id.zip_code),
            requireView(R.id.zip_code_layout)
        ).also { binding = it }
        // Makes the component fill its parent's width and wrap its content's height.
        this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        with(binding) {
            // Each field-specific focus listener is wrapped in AddressFocusValidationListener; a
            // layout whose editText is null is skipped silently by the safe call.
            listOf(
                Pair(firstNameLayout, FirstNameFocusListener(this@AddressComponent)),
                Pair(lastNameLayout, LastNameFocusListener(this@AddressComponent)),
                Pair(cityLayout, CityFocusListener(this@AddressComponent)),
                Pair(stateLayout, StateFocusListener(this@AddressComponent)),
                Pair(zipCodeLayout, ZipCodeFocusListener(this@AddressComponent)),
                Pair(phoneLayout, PhoneFocusListener(this@AddressComponent))
            ).forEach { (view, listener) ->
                view.editText?.onFocusChangeListener = AddressFocusValidationListener(listener)
            }
        }

        with(binding) {
            // The state field gets the generic AddressFieldValidator rather than a state-specific
            // watcher; each watcher also receives its layout, and addTextChangedListener appends
            // rather than replaces.
            listOf(
                Pair(firstNameLayout, FirstNameTextWatcher(this@AddressComponent)),
                Pair(lastNameLayout, LastNameTextWatcher(this@AddressComponent)),
                Pair(cityLayout, CityTextWatcher(this@AddressComponent)),
                Pair(stateLayout, AddressFieldValidator(this@AddressComponent)),
                Pair(zipCodeLayout, ZipCodeTextWatcher(this@AddressComponent)),
                Pair(phoneLayout, PhoneTextWatcher(this@AddressComponent))
            ).forEach { (editView, validationWatcher) ->
                editView.editText?.addTextChangedListener(AddressTextValidationWatcher(editView, validationWatcher))
            }
        }


    }

    fun validateFirstName() {
        val firstName = getAddressInput().firstName
        val layout = binding.firstNameLayout
        // Accepts runs of letters joined by a single hyphen, apostrophe or whitespace:
        // "Anne-Marie" and "O'Neil" pass, while "J." and a doubled space fail; \p{L} also admits
        // non-Latin letters.
        if (firstName.isNullOrEmpty() || !"^\\p{L}+([-'\\s]\\p{L}+)*$".toRegex().matches(firstName)) {
            layout.error = resources.getString(R.string.iab_address_invalid_first_name_error_text)
        } else {
            layout.error = null
        }
    }

    fun validateLastName() {
        val lastName = getAddressInput().lastName
        val layout = binding.lastNameLayout
        // Uses the same name pattern as the first name, with its own error text.
        if (lastName.isNullOrEmpty() || !"^\\p{L}+([-'\\s]\\p{L}+)*$".toRegex().matches(lastName)) {
            layout.error = resources.getString(R.string.iab_address_invalid_last_name_error_text)
        } else {
            layout.error = null
        }
    }

    fun validateCity() {
        val city = getAddressInput().city
        val layout = binding.cityLayout
        // Beyond the name separators, also allows a period followed by whitespace, so "St. Louis"
        // and "Winston-Salem" pass but "St.Louis" fails.
        if (city.isNullOrEmpty() || !"^\\p{L}+(([.]\\s[-'\\s]?|[-'\\s])\\p{L}+)*$".toRegex().matches(city)) {
            layout.error = resources.getString(R.string.iab_address_invalid_city_error_text)
        } else {
            layout.error = null
        }
    }

    fun validateState() {
        val state = getAddressInput().state
        val layout = binding.stateLayout
        // matches needs the whole string to be exactly two letters of either case: "CA" and "ca"
        // pass, "Cal" fails.
        if (state.isNullOrEmpty() || !"(\\p{L}){2}".toRegex().matches(state)) {
            layout.error = resources.getString(R.string.iab_address_invalid_state_error_text)
        } else {
            layout.error = null
        }
    }

    fun validatePhone() {
        val phone = getAddressInput().phone
        val layout = binding.phoneLayout
        // Needs 10 digits starting with 2 to 9, or 11 digits with a leading 1: "2125551234" and
        // "12125551234" pass, while "0125551234" and "(212) 555-1234" fail because no formatting
        // is allowed.
        if (phone.isNullOrEmpty() || !"1?[2-9][0-9]{9}".toRegex().matches(phone)) {
            layout.error = resources.getString(R.string.iab_address_invalid_phone_error_text)
        } else {
            layout.error = null
        }
    }

    fun validateZipCode() {
        val zipCode = getAddressInput().zipCode
        val layout = binding.zipCodeLayout
        // Needs exactly five digits, so "12345-6789" fails.
        if (zipCode.isNullOrEmpty() || !"[0-9]{5}".toRegex().matches(zipCode)) {
            layout.error = resources.getString(R.string.iab_address_invalid_postal_code_error_text)
        } else {
            layout.error = null
        }
    }

    /**
     * Re-reads every field on each call, so validation always sees current text; trimming means
     * whitespace-only input becomes empty and fails the isNullOrEmpty checks.
     */
    fun getAddressInput(): AddressInput {
        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val streetAddress = binding.streetAddress.text.toString().trim()
        val extendedAddress = binding.extendedAddress.text.toString().trim()
        val city = binding.city.text.toString().trim()
        val state = binding.state.text.toString().trim()
        val zipCode = binding.zipCode.text.toString().trim()
        val phone = binding.phone.text.toString().trim()
        return AddressInput(
            firstName,
            lastName,
            streetAddress,
            extendedAddress,
            city,
            state,
            zipCode,
            phone
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
