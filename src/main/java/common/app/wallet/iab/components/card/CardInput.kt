package common.app.wallet.iab.components.card

import common.app.wallet.iab.CardUtils

/** The card form's trimmed fields; the number is judged without its spaces. */
data class CardInput(val cardNumber: String?, val cvv: String?, val expiration: String?, val nameOnCard: String?) {
    private val digits get() = cardNumber.orEmpty().replace(" ", "")

    fun isVisa() = "4[0-9]{12}([0-9]{3}){0,2}".toRegex().matches(digits)
    fun isMasterCard() = "(5[1-5][0-9]{2}|2(2[2-9][0-9]|[3-6][0-9]{2}|7[01][0-9]|720))[0-9]{12}".toRegex().matches(digits)
    fun isAmex() = "3[47][0-9]{13}".toRegex().matches(digits)
    fun isDiscover() = "6(011|5[0-9]{2}|4[4-9][0-9])[0-9]{12}".toRegex().matches(digits)

    /** A four-digit year after the slash. */
    fun hasFullYear() = CardUtils.getExpirationYear(this)?.let { "[0-9]{4}".toRegex().matches(it) } == true
}
