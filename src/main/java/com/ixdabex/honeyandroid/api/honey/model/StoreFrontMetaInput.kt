/*
 * Carries optional storefront query parameters for paging, filtering and sorting, with a Moshi
 * adapter generated at build time.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so callers set any subset by name; only offersOnly and onSaleOnly are
 * non-null, defaulting to false.
 */
@JsonClass(generateAdapter = true)
data class StoreFrontMetaInput(
    val userId: String? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val colors: String? = null,
    val storeId: String? = null,
    val brands: String? = null,
    val categories: String? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val sort: String? = null,
    val tags: List<String>? = null,
    val availability: Boolean? = null,
    val sizes: String? = null,
    val offersOnly: Boolean = false,
    val onSaleOnly: Boolean = false,
)
