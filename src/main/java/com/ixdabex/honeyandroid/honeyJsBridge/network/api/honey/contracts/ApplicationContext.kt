/*
 * Immutable pair of name and value strings, serialized by Moshi as a JSON object.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationContext(
    val name: String,
    val value: String
)
