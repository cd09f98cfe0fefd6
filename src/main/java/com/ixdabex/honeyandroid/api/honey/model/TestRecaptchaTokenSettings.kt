/*
 * Holds the settings object nested under "settings" in a TestRecaptchaToken; all five fields are
 * nullable.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TestRecaptchaTokenSettings(
    val behavior: String?,
    val type: String?,
    val score: Float?,
    val valid: Boolean?,
    val expiration: Date?
) {
}
