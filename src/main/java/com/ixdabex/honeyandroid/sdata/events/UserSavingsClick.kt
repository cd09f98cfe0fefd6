/*
 * Defines the UserSavingsClick event, an SdataEvent marked for a generated Moshi adapter, whose
 * savingsType and code fall back to fixed defaults when not given.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserSavingsClick(
    val savingsType: String = "gold_balance",
    val value: Int?,
    val page: String,
    val code: String = "app040102"
) : SdataEvent() {
    override fun toString(): String {
        return "UserSavingsClick(savingsType=$savingsType, value=$value, page=$page, code=$code)"
    }

    /**
     * Compares all four properties; a null value on both sides still counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSavingsClick) return false

        if (savingsType != other.savingsType) return false
        if (value != other.value) return false
        return page == other.page && code == other.code
    }

    /**
     * Combines the same four properties as equals with factor 31, counting a null value as 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = savingsType.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + page.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

}
