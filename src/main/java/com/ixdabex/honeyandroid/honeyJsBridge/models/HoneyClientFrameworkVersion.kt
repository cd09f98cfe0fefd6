/*
 * Holds an optional version string that defaults to null when absent.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyClientFrameworkVersion(
    val version: String? = null
)
