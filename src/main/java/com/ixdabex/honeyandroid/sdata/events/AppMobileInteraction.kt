/*
 * Declares the mobile-interaction event, which carries a required action, an optional subSrc and a
 * code that defaults to "app000104". Equality and the hash combine all three in that order, and
 * toString labels subSrc as sub_src.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppMobileInteraction(
    val action: String,
    val subSrc: String? = null,
    val code: String = "app000104",
) : SdataEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppMobileInteraction) return false

        if (action != other.action) return false

        if (subSrc != other.subSrc) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // A null subSrc contributes 0, and each step multiplies the running hash by 31 before
        // adding the next field.
        result = 31 * result + (subSrc?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String =
        "AppMobileInteraction(action=$action, sub_src=$subSrc, code=$code)"
}
