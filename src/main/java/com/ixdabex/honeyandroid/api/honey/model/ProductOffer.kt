package com.ixdabex.honeyandroid.api.honey.model

import formatting.getUsdString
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
     * Runs on every construction, adapter-built ones too, so anything getUsdString throws escapes
     * fromJson.
     */
    init {
        offerValue.getUsdString()
    }
}
