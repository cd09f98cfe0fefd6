/*
 * Error report whose fields are all optional: name, type, stack text, data and a numeric ts.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindSavingsError(
    val name: String?,
    val type: String?,
    val stack: String?,
    val data: String?,
    val ts: Float?,
)
