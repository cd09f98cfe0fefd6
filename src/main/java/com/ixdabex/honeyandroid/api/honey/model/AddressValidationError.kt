/*
 * Pairs an error type with the name of the field it applies to. Both values are required and
 * non-null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressValidationError(
    val error_type: String,
    val field_name: String
)
