/*
 * Describes a payment failure as a message, plus the field and the error category it is attributed
 * to.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppPaymentError(
    val message: String,
    @Json(name = "field_name") val fieldName: String = "saveCard",
    @Json(name = "error_type") val errorType: String? = when {
        message.contains("Credit card number is invalid") -> "invalid card number"
        message.contains("Gateway Rejected") -> "gateway rejected"
        else -> "card issuer declined cvv"
    }
)
