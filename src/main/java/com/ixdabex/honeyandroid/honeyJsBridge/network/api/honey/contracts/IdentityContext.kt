/*
 * Pairs an IdentityType with its string value; both are required in JSON.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityContext(
  val type: IdentityType,
  val value: String
)
