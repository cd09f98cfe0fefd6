/*
 * Holds a single required masked email string, read by HoneyGoldReferredUserJsonAdapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyGoldReferredUser(val maskedEmail: String)
