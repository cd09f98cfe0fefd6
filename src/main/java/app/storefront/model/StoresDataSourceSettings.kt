/*
 * Store query options; defaults give an empty query, no categories or sort, and no free-shipping
 * restriction.
 */
package app.storefront.model

import app.search.ProductInsightMetric

data class StoresDataSourceSettings(
    val query: String = "",
    val categories: List<String>? = null,
    val sort: ProductInsightMetric? = null,
    val freeShippingOnly: Boolean = false,
    val ralmeToInteractionData: RalmeToInteractionData? = null
)
