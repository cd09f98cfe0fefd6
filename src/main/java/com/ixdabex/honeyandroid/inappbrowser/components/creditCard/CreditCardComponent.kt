/*
 * Builds a card entry form: inflates a layout into this view, binds its eleven child views into
 * CreditCardBinding, sets autofill hints on newer platforms, and attaches focus listeners and text
 * watchers to the four input fields. Each validate method builds a fresh CardInput snapshot from
 * the trimmed field text and sets or clears an error message. Brand detection comes from
 * CardInput's isAmex, isVisa, isMasterCard and isDiscover, and the expiry check also uses
 * hasFullYear and CardUtils.getExpirationYear. getDefault reports the state of the default
 * checkbox. binding must be assigned before any listener or validate method runs, which the
 * constructor does first.
 */
package com.ixdabex.honeyandroid.inappbrowser.components.creditCard

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixdabex.honeyandroid.R
import common.app.wallet.iab.CardUtils
import common.app.wallet.iab.components.card.CardFieldValidator
import common.app.wallet.iab.components.card.CardFocusValidationListener
import common.app.wallet.iab.components.card.CardInput
import common.app.wallet.iab.components.card.CardNumberFocusListener
import common.app.wallet.iab.components.card.CardNumberTextWatcher
import common.app.wallet.iab.components.card.CardTextValidationWatcher
import common.app.wallet.iab.components.card.CardValidationState
import common.app.wallet.iab.components.card.CvvFocusListener
import common.app.wallet.iab.components.card.CvvTextWatcher
import common.app.wallet.iab.components.card.ExpirationFocusListener
import common.app.wallet.iab.components.card.ExpirationTextWatcher
import common.app.wallet.iab.components.card.NameOnCardFocusListener
import common.app.wallet.iab.databinding.CreditCardBinding
import java.util.Calendar

class CreditCardComponent : LinearLayout {
    var cardInputState: CardValidationState? = null
    /**
     * Assigned once in the constructor; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreditCardBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.iab_wallet_credit_card_component, this, false)
        this.addView(inflate)

        // Looks up a required view of the inflated layout, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            inflate.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // Arguments must follow CreditCardBinding's constructor order; a missing ID fails through
        // requireView with the resource name.
        CreditCardBinding(
            inflate as LinearLayout,
            requireView(R.id.card_cvv),
            requireView(R.id.card_cvv_layout),
            requireView(R.id.card_expiration),
            requireView(R.id.card_expiration_layout),
            requireView(R.id.card_information_title),
            requireView(R.id.card_number),
            requireView(R.id.card_number_layout),
            requireView(R.id.name_on_card),
            requireView(R.id.name_on_card_layout),
            requireView(R.id.set_default_checkbox)
        ).also { binding = it }

        this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // setAutofillHints exists only from API 26, so older devices get no hints for these
        // fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.cardNumber.setAutofillHints("creditCardNumber");
            binding.cardCvv.setAutofillHints("creditCardSecurityCode");
            binding.cardExpiration.setAutofillHints("creditCardExpirationDate");
            binding.nameOnCard.setAutofillHints("personName");
        }

        with(binding) {
            // Unlike the text watchers, focus listeners go straight onto the edit texts, and
            // assigning one replaces any earlier focus listener.
            listOf(
                Pair(nameOnCard, NameOnCardFocusListener(this@CreditCardComponent)),
                Pair(cardNumber, CardNumberFocusListener(this@CreditCardComponent)),
                Pair(cardExpiration, ExpirationFocusListener(this@CreditCardComponent)),
                Pair(cardCvv, CvvFocusListener(this@CreditCardComponent))
            ).forEach { (view, listener) ->
                view.onFocusChangeListener = CardFocusValidationListener(listener)
            }
        }

        with(binding) {
            // The name on card field gets the generic CardFieldValidator; each watcher is attached
            // through the layout's nullable editText.
            listOf(
                Pair(cardNumberLayout, CardNumberTextWatcher(this@CreditCardComponent)),
                Pair(cardCvvLayout, CvvTextWatcher(this@CreditCardComponent)),
                Pair(cardExpirationLayout, ExpirationTextWatcher(this@CreditCardComponent)),
                Pair(nameOnCardLayout, CardFieldValidator(this@CreditCardComponent))
            ).forEach { (supportingTextEditText, validationWatcher) ->
                supportingTextEditText.editText?.addTextChangedListener(CardTextValidationWatcher(supportingTextEditText, validationWatcher))
            }
        }
    }

    fun validateCardNumber() {
        val layout = binding.cardNumberLayout
        // The number is valid only if one of the four brand checks accepts it; each getCardInput
        // call re-reads all four views.
        if (getCardInput().isAmex() || getCardInput().isDiscover() || getCardInput().isVisa() || getCardInput().isMasterCard()) {
            layout.error = null
        } else {
            layout.error = resources.getString(R.string.iab_card_component_invalid_card_number_error_message)
        }
    }

    fun validateCvv() {
        val cvv = getCardInput().cvv
        val layout = binding.cardCvvLayout
        // An Amex number needs a 4-character CVV, and Visa, MasterCard or Discover need 3,
        // checking length only; with no recognized brand, any 3 or 4 digits pass. For example,
        // "1234" passes with an Amex number and fails with a Visa number.
        val r1 = if (cvv.isNullOrEmpty()) {
            false
        } else if (getCardInput().isAmex()) {
            cvv.length == 4
        } else if (getCardInput().isVisa() || getCardInput().isMasterCard() || getCardInput().isDiscover()) {
            cvv.length == 3
        } else {
            "[0-9]{3,4}".toRegex().matches(cvv)
        }
        if (r1) {
            layout.error = null
        } else {
            layout.error = resources.getString(R.string.iab_card_component_invalid_cvv_error_message)
        }
    }

    fun validateExpiration() {
        val expiration = getCardInput().expiration
        val z: Boolean
        z = if (expiration.isNullOrEmpty()) {
            false
        } else {
            // "08/27" splits into two parts and keeps "08" as the month; "0827" or "08/27/1" give
            // a different part count, so the month becomes null and the check fails.
            val split = expiration.split("/")
            var monthString: String? = split.firstOrNull()
            if (expiration.isBlank() || split.size != 2) {
                monthString = null
            }
            val yearString = CardUtils.getExpirationYear(getCardInput())
            // The month text must be exactly two characters, so "8/27" fails, and "00" or "13"
            // fail the 1 to 12 range.
            val z4 = if (monthString.isNullOrEmpty() || monthString.length != 2) {
                false
            } else {
                val month = monthString.toInt()
                if (month !in 1..12) {
                    false
                } else {
                    val c: Calendar = Calendar.getInstance()
                    // Calendar months are zero-based
                    val actualMonth = c.get(Calendar.MONTH) + 1
                    val actualYear = c.get(Calendar.YEAR)
                    // An earlier year fails. When the year equals the current year, the month must not be earlier than
                    // the current month. Calendar.MONTH is zero-based, hence the +1 above.
                    !getCardInput().hasFullYear() || yearString == null || yearString.toInt() > actualYear || (yearString.toInt() == actualYear && month >= actualMonth)
                }
            }
            // The overall result also needs hasFullYear to be true, so when it passes, the year
            // comparison inside z4 is what decides.
            z4 && getCardInput().hasFullYear()
        }
        if (z) {
            // Unlike the other validators, this error goes on the expiration edit text, not its
            // layout.
            binding.cardExpiration.error = null
        } else {
            binding.cardExpiration.error =
                resources.getString(R.string.iab_card_component_invalid_expiration_error_message)
        }
    }

    fun validateNameOnCard() {
        val nameOnCard = getCardInput().nameOnCard
        val layout = binding.nameOnCardLayout
        // Accepts the same name pattern as the address form, written with a non-capturing group:
        // "Mary Ann" passes, "Mary-" fails.
        if (!nameOnCard.isNullOrEmpty() && "^\\p{L}+(?:[-'\\s]\\p{L}+)*$".toRegex().matches(nameOnCard)) {
            layout.error = null
        } else {
            layout.error =
                resources.getString(R.string.iab_card_component_invalid_name_on_card_error_message)
        }
    }

    /**
     * Re-reads and trims every field on each call, so whitespace-only input becomes empty and
     * fails validation.
     */
    fun getCardInput(): CardInput {
        val cardNumber = binding.cardNumber.text.toString().trim()
        val cvv = binding.cardCvv.text.toString().trim()
        val expiration = binding.cardExpiration.text.toString().trim()
        val nameOnCard = binding.nameOnCard.text.toString().trim()
        return CardInput(cardNumber, cvv, expiration, nameOnCard)
    }

    fun getDefault(): Boolean {
        // The bound default-checkbox view holds an inner checkbox, and this returns its checked
        // state at the moment of the call.
        return binding.setDefaultCheckbox.checkbox.isChecked
    }

    companion object {
        const val defaultValue = 0
    }
}
