package com.ixdabex.honeyandroid.api.honey.model

import bits.IntValues
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOffer(
        val offerId: String,
        val campaignId: String?,
        val offerValue: Int,
        val startDate: Long?,
        val endDate: Long?
) {
    /**
     * Runs on every construction, adapter-built ones too, so anything accept throws escapes
     * fromJson.
     */
    init {
        IntValues.accept(offerValue)
    }
}
