/*
 * Builds a card entry form by inflating its layout into this LinearLayout, tagging the fields with
 * autofill hints and wiring validation to them. Each field is validated when it loses focus. After
 * that, a text watcher re-runs the same validator on every edit while an error is showing, so the
 * message clears as soon as the input passes. Every validator reads the current form through
 * getCardInput and sets the matching text layout's error to either null or a string resource, so
 * that error property is the only validation state.
 */
package com.ixdabex.honeyandroid.ui.components

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.main.databinding.CreditCardComponentBinding
import app.core.main.ui.model.CardInput
import com.ixdabex.honeyandroid.R
import java.util.Calendar

class CreditCardComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    lateinit var binding: CreditCardComponentBinding

    class CardModel

    init {
        // attachToRoot is true, so the inflated views become children of this layout;
        // setIsNewCard(true) marks the form as a fresh entry, which setCard switches to false.
        binding = CreditCardComponentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setIsNewCard(true)
        binding.setDefaultCheckbox.isChecked = true
        // setAutofillHints exists only from API 26, so on older devices the fields carry no hints.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.cardNumberEditText.setAutofillHints("creditCardNumber")
            binding.cvvEditText.setAutofillHints("creditCardSecurityCode")
            binding.expirationMonthEditText.setAutofillHints("creditCardExpirationMonth")
            binding.expirationYearEditText.setAutofillHints("creditCardExpirationYear")
            binding.nameOnCardEditText.setAutofillHints("personName")
        }
        for ((editText, validator) in listOf(
            Pair(binding.cardNumberEditText, ::validateCardNumber),
            Pair(binding.cvvEditText, ::validateCvv),
            Pair(binding.nameOnCardEditText, ::validateNameOnCard)
        )) {
            // Validate a field once it loses focus
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validator()
                }
            }
        }
        for ((editText, validator, placeholder) in listOf(
            Triple(
                binding.expirationMonthEditText,
                ::validateExpirationMonth,
                resources.getString(R.string.card_component_month_placeholder_text)
            ),
            Triple(
                binding.expirationYearEditText,
                ::validateExpirationYear,
                resources.getString(R.string.card_component_year_placeholder_text)
            )
        )) {
            // Show the placeholder while focused, validate when focus leaves
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editText.hint = placeholder
                } else {
                    editText.hint = null
                    validator()
                }
            }
        }
        // Covers all five fields, including the name, whose validator always clears its error; the
        // ?. call skips a layout that holds no edit text.
        for ((textLayout, validator) in listOf(
            Pair(binding.cardNumberTextLayout, ::validateCardNumber),
            Pair(binding.cvvTextLayout, ::validateCvv),
            Pair(binding.expirationMonthTextLayout, ::validateExpirationMonth),
            Pair(binding.expirationYearTextLayout, ::validateExpirationYear),
            Pair(binding.nameOnCardTextLayout, ::validateNameOnCard)
        )) {
            textLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Re-check while an error is shown so it clears once the input is fixed
                    if (textLayout.error != null) {
                        validator()
                    }
                }
            })
        }
    }

    private fun validateCardNumber() {
        val cardInput = getCardInput()
        // Only numbers that CardInput recognises as one of these four networks clear the error;
        // any other number gets the message.
        if (cardInput.isVisa() || cardInput.isMastercard() || cardInput.isAmericanExpress() || cardInput.isDiscover()) {
            binding.cardNumberTextLayout.error = null
        } else {
            binding.cardNumberTextLayout.error =
                resources.getString(R.string.card_component_invalid_card_number_error_message)
        }
    }

    private fun validateCvv() {
        val cardInput = getCardInput()
        val cvv = cardInput.cvv
        var isValid = false
        // An empty CVV stays invalid whatever the card type. American Express needs exactly four
        // characters and Visa, Mastercard and Discover exactly three. Only an unrecognised card
        // number falls to the regex, so "1234" passes there but "12a" fails.
        if (!cvv.isNullOrEmpty()) {
            isValid = if (cardInput.isAmericanExpress()) {
                cvv.length == 4
            } else if (!cardInput.isVisa() && !cardInput.isMastercard() && !cardInput.isDiscover()) {
                // Unknown card type: accept either CVV length
                Regex("[0-9]{3,4}").matches(cvv)
            } else {
                cvv.length == 3
            }
        }
        if (isValid) {
            binding.cvvTextLayout.error = null
        } else {
            binding.cvvTextLayout.error = resources.getString(R.string.card_component_invalid_cvv_error_message)
        }
    }

    private fun validateExpirationMonth() {
        val cardInput = getCardInput()
        val month = cardInput.expirationMonth
        var isValid = false
        // Only two-character input is considered, so "5" fails while "05" goes on to the range
        // check, where "00" and "13" fail.
        if (!month.isNullOrEmpty() && month.length == 2) {
            val parsedMonth = month.toInt()
            if (parsedMonth in 1..12) {
                // Calendar.MONTH is zero-based
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // When the year fails isExpirationYearValid, the month is judged by its range
                // alone and the year field shows its own error. Example: in month 6 of the current
                // year, entering that year with "05" fails because 5 < 6, while "06" or any other
                // valid year passes.
                if (cardInput.isExpirationYearValid()) {
                    // In the current year the month must not lie in the past
                    val year = cardInput.expirationYear
                    if (year == null || year.toInt() != currentYear || month.toInt() >= currentMonth) {
                        isValid = true
                    }
                } else {
                    isValid = true
                }
            }
        }
        if (isValid) {
            binding.expirationMonthTextLayout.error = null
        } else {
            binding.expirationMonthTextLayout.error =
                resources.getString(R.string.card_component_invalid_expiration_month_error_message)
        }
    }

    private fun validateExpirationYear() {
        // Editing the year does not refresh the month's error; that is recomputed only when the
        // month field loses focus or is edited while it shows an error.
        if (getCardInput().isExpirationYearValid()) {
            binding.expirationYearTextLayout.error = null
        } else {
            binding.expirationYearTextLayout.error =
                resources.getString(R.string.card_component_invalid_expiration_year_error_message)
        }
    }

    private fun validateNameOnCard() {
        // Any name is accepted
        binding.nameOnCardTextLayout.error = null
    }

    fun getCardInput(): CardInput {
        // Each field is trimmed, so surrounding spaces do not affect the checks; validators call
        // this on every run and always see the current text.
        val cardNumber = binding.cardNumberEditText.text.toString().trim()
        val cvv = binding.cvvEditText.text.toString().trim()
        val expirationMonth = binding.expirationMonthEditText.text.toString().trim()
        val expirationYear = binding.expirationYearEditText.text.toString().trim()
        val nameOnCard = binding.nameOnCardEditText.text.toString().trim()
        return CardInput(cardNumber, cvv, expirationMonth, expirationYear, nameOnCard)
    }

    /**
     * The checkbox starts checked for a new card, so this returns true unless the user unticks it.
     */
    fun getDefault(): Boolean {
        return binding.setDefaultCheckbox.isChecked
    }

    fun setCard(model: CardModel) {
        binding.setIsNewCard(false)
        val checkbox = binding.setDefaultCheckbox
        // CardModel carries no card details to fill the form with
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
