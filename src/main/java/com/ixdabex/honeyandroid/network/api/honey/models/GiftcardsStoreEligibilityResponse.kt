/*
 * Holds the fields of a gift card store eligibility reply, each nullable, read from JSON.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsStoreEligibilityResponse(
    val enabled: Boolean?,
    val defaultProductId: String?,
    val proTip: String?,
    val termsAndConditions: String?,
    val exclusions: String?,
    val imageUrl: String?,
)
