/*
 * Error details, every field nullable, that Moshi converts to and from JSON through a generated
 * adapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VimError(
    val name: String?,
    val type: String?,
    val message: String?,
    val data: String?,
    val ts: Float?
)
