/*
 * Wallet interaction event whose equality and hash cover only action, subSrc and code, so
 * inherited SdataEvent state affects neither.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sdata event for an interaction in the wallet.
 */
@JsonClass(generateAdapter = true)
class WalletInteraction(
    val action: String,
    @Json(name = "sub_src") val subSrc: String = "profile",
    val code: String = "app040005",
) : SdataEvent() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is WalletInteraction -> false
        action != other.action -> false
        subSrc != other.subSrc -> false
        code != other.code -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // Standard 31-multiplier combine over action, subSrc, then code, the same fields equals
        // compares.
        result = 31 * result + subSrc.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    /**
     * subSrc is labelled sub_src, its JSON name.
     */
    override fun toString() = "WalletInteraction(action=$action, sub_src=$subSrc, code=$code)"
}
