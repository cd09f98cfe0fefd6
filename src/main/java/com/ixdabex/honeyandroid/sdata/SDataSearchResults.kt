/*
 * Twelve optional values (six strings, five ints and a nested SDataSearchResultsStore), each
 * defaulting to null; its adapter maps each one to a JSON key spelled like the property.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataSearchResults(
    val canonical_cluster_id: String? = null,
    val gold_offer_amount: Int? = null,
    val offer_id: String? = null,
    val offer_value: Int? = null,
    val parent_id: String? = null,
    val position: Int? = null,
    val price_current: Int? = null,
    val price_list: Int? = null,
    val product_id: String? = null,
    val search_text: String? = null,
    val title: String? = null,
    val store: SDataSearchResultsStore? = null
)
