package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * Options that can be passed with the log in request
 */
@JsonClass(generateAdapter = true)
data class PostRegistrationOptions(
    val campaign: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val customEmailType: String? = null,
    val dontSendEmail: Boolean? = null,
    val honeyCampaign: String? = null,
    val mobile: Boolean? = null,
    val referrerToken: String? = null,
    val sendWelcomeReminder: Boolean? = null,
    val visitorId: String? = null
)
