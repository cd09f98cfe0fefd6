/*
 * Holds a gift card eligibility result decoded from JSON, with every field optional and defaulting
 * to null, and exposes it through GiftcardsGeneralEligibilityData. userEligible turns the nullable
 * flag into a plain answer: eligible null or false gives false, and only true gives true.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsGeneralEligibilityResponse(
    val acknowledged: Boolean? = null,
    override val cvvVerificationRequired: Boolean? = null,
    override var eligible: Boolean? = null,
    val isRepeatPurchaser: Boolean? = null,
    override val finalCost: Float? = null,
    override val goldAward: Float? = null,
    override val goldBack: Float? = null,
    override val instantSavings: Float? = null,
    val partialOrderEligibility: Boolean? = null,
    override val savings: Float? = null,
) : GiftcardsGeneralEligibilityData {
    /**
     * For general gift card eligibility data, userEligible is equivalent to eligible
     */
    override val userEligible: Boolean?
        get() = eligible == true
}
