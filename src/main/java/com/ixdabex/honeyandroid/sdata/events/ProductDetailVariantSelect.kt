/*
 * Event sent when a product variant is chosen. Moshi generates its JSON adapters, and code
 * defaults to a fixed value.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailVariantSelect(
    val gold_offer_amount: Int? = null,
    val offer_id: String? = null,
    val variant: VariantInfo,
    val product: SdataProduct,
    val code: String = "app012000"
) : SdataEvent() {
    /**
     * The selected option, the optional list of choices, and the variant type.
     */
    @JsonClass(generateAdapter = true)
    data class VariantInfo(
        val option_selected: String,
        val options: List<String>?,
        val variant_type: String
    )
}
