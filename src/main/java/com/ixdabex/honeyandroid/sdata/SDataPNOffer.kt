/*
 * Holds one offer as five nullable strings plus nullable Long start and end dates, all defaulting
 * to null.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataPNOffer (
    val offerId: String? = null,
    val offerValue:String? = null,
    val startDate:Long? = null,
    val endDate:Long? = null,
    val parentId:String? = null,
    val campaignId:String? = null,
    val templateId:String? = null
)
