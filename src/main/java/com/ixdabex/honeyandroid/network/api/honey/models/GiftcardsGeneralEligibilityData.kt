package com.ixdabex.honeyandroid.network.api.honey.models

/**
 * Read-only eligibility flags and amounts, each nullable, implemented by the logged-out
 * eligibility response.
 */
interface GiftcardsGeneralEligibilityData {
    val cvvVerificationRequired: Boolean?

    val eligible: Boolean?

    val finalCost: Float?

    val goldAward: Float?

    val goldBack: Float?

    val instantSavings: Float?

    val savings: Float?

    val userEligible: Boolean?
}
