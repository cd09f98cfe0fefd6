package common.app.wallet.iab

import common.app.wallet.iab.components.card.CardInput

object CardUtils {
    /** The part after the single slash of "MM/YY" or "MM/YYYY"; null without exactly one slash. */
    fun getExpirationYear(input: CardInput): String? =
        input.expiration?.split("/")?.takeIf { it.size == 2 }?.get(1)
}
