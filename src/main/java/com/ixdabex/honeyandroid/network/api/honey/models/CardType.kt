/*
 * Lists card networks, each paired with its display name, and maps a display name back to its
 * constant.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

enum class CardType(val cardType: String) {
    AMERICAN_EXPRESS("American Express"),
    CARTE_BLANCHE("Carte Blanche"),
    CHINA_UNIONPAY("China UnionPay"),
    DISCOVER("Discover"),
    ELO("Elo"),
    JCB("JCB"),
    LASER("Laser"),
    MAESTRO("Maestro"),
    MASTERCARD("MasterCard"),
    SOLO("Solo"),
    SWITCH("Switch"),
    VISA("Visa"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * The match must be exact and case-sensitive, and an unmatched name gives null rather than
         * UNKNOWN.
         */
        fun from(cardType: String) = values().firstOrNull { it.cardType == cardType }
    }
}
