/*
 * Logged-out eligibility result read from JSON; every constructor field defaults to null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsGeneralEligibilityLoggedOutResponse(
    override val eligible: Boolean? = null,
    override val finalCost: Float? = null,
    override val goldAward: Float? = null,
    override val goldBack: Float? = null,
    override val instantSavings: Float? = null,
    override val savings: Float? = null,
) : GiftcardsGeneralEligibilityData {
    /**
     * Fixed at null and marked transient; it is not a constructor parameter, so data class equals,
     * hashCode and toString ignore it.
     */
    @Transient
    override val cvvVerificationRequired: Boolean? = null

    /**
     * Like cvvVerificationRequired, it is always null and outside equality.
     */
    @Transient
    override val userEligible: Boolean? = null
}
