/*
 * Holds a toast variant and its body text, which is read from the JSON key variant_body.
 */
package com.ixdabex.honeyandroid.sdata

import analytics.CheckoutVariant as WebToastVariant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebToastType(
    val variant: WebToastVariant,
    @Json(name = "variant_body") val variantBody: String
)
