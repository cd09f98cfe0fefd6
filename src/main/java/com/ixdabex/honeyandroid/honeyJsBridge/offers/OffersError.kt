/*
 * Error report decoded from a REPORT_ERROR payload, with every field optional and value equality
 * over all five fields.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OffersError(
    val name: String?,
    val type: String?,
    val stack: String?,
    val data: String?,
    val ts: Float?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersError) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (stack != other.stack) return false
        if (data != other.data) return false
        if (ts != other.ts) return false

        return true
    }

    /**
     * Null fields contribute 0 and each step multiplies by 31, so an error with every field null
     * hashes to 0. Equal objects give equal hashes because equals compares the same five fields.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (stack?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (ts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OffersError(name=$name, type=$type, stack=$stack, data=$data, ts=$ts)"
    }
}
