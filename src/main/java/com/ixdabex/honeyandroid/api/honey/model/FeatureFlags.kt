/*
 * Holds optional on/off switches. Each key absent from the JSON takes its default, which is false
 * for showHotDeals and true for the rest.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlags(
  val showHotDeals: Boolean? = false,
  val shouldDisplaySearchSpellCorrections: Boolean? = true,
  val productShareEnabled: Boolean? = true,
  val isSearchFeedbackEnabled: Boolean? = true,
  val showDealInsights: Boolean? = true,
  val reviewsEnabled: Boolean? = true,
  val showStoreDirectory: Boolean? = true,
)
