/*
 * Defines the product detail landing event as a Moshi-serialized data class. Its fields are sent
 * alongside the ones it inherits from SdataEvent, and the code default marks the event type
 * whenever the JSON or the caller leaves it out.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailScreenLanding @JvmOverloads constructor(
    val display_reason: String?,
    val freshness: String?,
    val gold_offer_amount: Int?,
    val offer_id: String?,
    val search_term: String?,
    val similar_products: List<SimilarProduct>?,
    val source_product: String?,
    val source_position: Int?,
    val product: SdataProduct?,
    val deal_insights: List<SDataDorbeTo>? = null,
    val canonical_cluster_id: String? = null,
    val code: String = "app012005",
) : SdataEvent() {
    /**
     * One entry of similar_products. All four fields are nullable, so its adapter accepts any
     * subset of keys and fills the missing ones with null.
     */
    @JsonClass(generateAdapter = true)
    data class SimilarProduct(
        val id: String?,
        val position: String?,
        val price_current: Int?,
        val price_list: Int?,
    )
}
