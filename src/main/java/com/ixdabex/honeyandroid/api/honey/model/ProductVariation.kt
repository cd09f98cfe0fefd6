package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import formatting.getUsdString
import androidx.core.text.HtmlCompat

@JsonClass(generateAdapter = true)
data class ProductVariation(
    val availability: Boolean,
    val imageUrlPrimary: String,
    val priceCurrent: Int,
    val productDetails: Map<String, Any>,
    val variantId: String,
    val parentId: String,
    val updated: Long,
    var decodedProductDetails: Map<String, String> = emptyMap()
) {
    /**
     * getUsdString runs on every construction.
     */
    init {
        priceCurrent.getUsdString()
        // Fills in decodedProductDetails only when it was not supplied. Each value is converted
        // with toString() before HtmlCompat.fromHtml.
        if (decodedProductDetails.isEmpty()) {
            this.decodedProductDetails = productDetails.mapValues {
                HtmlCompat.fromHtml(it.value.toString(), 0).toString()
            }
        }
    }
}
