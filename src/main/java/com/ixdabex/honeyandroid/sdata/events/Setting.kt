/*
 * Holds one named setting and its string value.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Setting(
  val setting: String,
  val value: String,
)
