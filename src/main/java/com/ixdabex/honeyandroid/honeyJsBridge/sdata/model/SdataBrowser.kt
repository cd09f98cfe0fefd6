/*
 * Holds a browser's name and version, both nullable strings.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdataBrowser(
    val name: String?,
    val version: String?
)
