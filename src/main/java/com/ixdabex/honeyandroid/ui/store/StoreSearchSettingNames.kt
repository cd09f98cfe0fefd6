/*
 * Exposes the page, the price bounds and the selected brands, stores, sizes, colors and category
 * prefix of the search settings under other names, each forwarding to one member.
 */
package com.ixdabex.honeyandroid.ui.store

import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings

// The store search results screen reads the search and filter settings under these names.
val ProductSearchSettings.filterSettings get() = productSortFilterSettings
val ProductSearchSettings.pageNumber get() = page
fun ProductSearchSettings.minPrice() = minPriceCents
/**
 * Hands current to getMaxPriceIfChanged and returns its result unchanged.
 */
fun ProductSearchSettings.maxPrice(current: Int?) = getMaxPriceIfChanged(current)
val ProductSortFilterSettings.brandIds get() = selectedBrands
val ProductSortFilterSettings.storeIds get() = selectedStores
val ProductSortFilterSettings.sizes get() = selectedSizes
val ProductSortFilterSettings.colors get() = selectedColors
val ProductSortFilterSettings.path get() = rootCategoryPrefix
