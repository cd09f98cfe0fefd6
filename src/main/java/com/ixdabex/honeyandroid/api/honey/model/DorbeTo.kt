/*
 * Pairs a type string with a string map. The companion lists the toString() forms of five
 * PriveTraType values as featured insight types, exposed as a plain static field.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.search.PriveTraType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbeTo(
    val type: String,
    val data: Map<String, String>
) {

    companion object {

        @JvmField
        val featuredInsightTypes = listOf(
            PriveTraType.CHEAPEST_PRICE_SINCE.toString(),
            PriveTraType.FIRST_PRICE_DROP.toString(),
            PriveTraType.FREE_SHIPPING.toString(),
            PriveTraType.DROPLISTED_USER_COUNT.toString(),
            PriveTraType.COUPON_SUCCESS.toString()
        )

    }
}
