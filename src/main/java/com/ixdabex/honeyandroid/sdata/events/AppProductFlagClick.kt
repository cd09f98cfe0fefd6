/*
 * Holds the data for a product flag click event as an SdataEvent subclass; its six properties are
 * copied from constructor parameters, and equality and hashing are defined by value over those
 * same six properties.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so any of these keys may be absent from the JSON being read.
 */
@JsonClass(generateAdapter = true)
class AppProductFlagClick(
        product: SdataProduct? = null,
        cancel_flag: Boolean? = null,
        flag_type: String? = null,
        source: String? = null,
        search_query: String? = null,
        code: String = "app012011"
) : SdataEvent() {

    val flag_type = flag_type
    val source = source
    val search_query = search_query
    val cancel_flag = cancel_flag
    val product = product
    val code = code

    override fun toString(): String {
        return "AppProductFlagClick(flag_type=$flag_type, source=$source, search_query=$search_query, cancel_flag=$cancel_flag, product=$product, code=$code)"
    }

    /**
     * Compares only the six properties declared here, not any state held by SdataEvent; two events
     * with the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppProductFlagClick) return false

        val that = other

        if (this.flag_type != that.flag_type) return false
        if (this.source != that.source) return false
        if (this.search_query != that.search_query) return false
        if (this.cancel_flag != that.cancel_flag) return false
        if (this.product != that.product) return false
        if (this.code != that.code) return false

        return true
    }

    /**
     * Folds the same six properties as equals with multiplier 31, with null counting as 0, so
     * equal events always hash alike; code needs no null check because it is non-null.
     */
    override fun hashCode(): Int {
        var __result = 0

        __result = 31 * __result + (this.flag_type?.hashCode() ?: 0)
        __result = 31 * __result + (this.source?.hashCode() ?: 0)
        __result = 31 * __result + (this.search_query?.hashCode() ?: 0)
        __result = 31 * __result + (this.cancel_flag?.hashCode() ?: 0)
        __result = 31 * __result + (this.product?.hashCode() ?: 0)
        __result = 31 * __result + this.code.hashCode()

        return __result
    }
}
