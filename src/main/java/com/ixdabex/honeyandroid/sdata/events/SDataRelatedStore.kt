/*
 * Holds a related store's position, name and id, each optional and null by default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataRelatedStore(
  val position: Int? = null,
  val name: String? = null,
  val id: String? = null
)
