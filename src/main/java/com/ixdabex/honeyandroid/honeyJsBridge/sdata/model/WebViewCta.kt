package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsed by its generated adapter. btn_text and cta_type are required, and variation falls back to
 * null when absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class WebViewCta(

    @Json(name = "btn_text")
    val btnText: String,

    /**
     * Type of the call to action.
     */
    @Json(name = "cta_type")
    val ctaType: CtaType,

    /**
     * Test variation, if any.
     */
    val variation: String? = null,
)
