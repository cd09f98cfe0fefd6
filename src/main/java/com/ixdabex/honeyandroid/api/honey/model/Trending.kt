/*
 * Holds trending product strings and store summaries, and both lists default to empty when absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trending(
  val products: List<String>? = emptyList(),
  val stores: List<StoreBasicInfo>? = emptyList()
)
