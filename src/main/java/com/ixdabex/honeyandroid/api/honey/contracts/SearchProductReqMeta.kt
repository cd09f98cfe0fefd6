/*
 * Carries the optional filters, sort, paging and user fields sent with a product search. Every
 * parameter has a default, so any subset of them may be given.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * The parameter order must match the reflective constructor lookup in
 * SearchProductReqMetaJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public data class SearchProductReqMeta(
  val availability: Boolean? = null,
  val brands: String? = null,
  val categories: String? = null,
  val colors: String? = null,
  val maxPrice: Int? = null,
  val minPrice: Int? = null,
  val offersOnly: Boolean = false,
  val onSaleOnly: Boolean = false,
  val sizes: String? = null,
  val sort: String? = null,
  val storeIds: String? = null,
  val tags: String? = null,
  val userId: String? = null,
  val walletEnabledFilter: Boolean? = null,
  val enableCategoryLevelSkip: Boolean? = null,
  val limit: Int = 0,
  val offset: Int = 0,
)
