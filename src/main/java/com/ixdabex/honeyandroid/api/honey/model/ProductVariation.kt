package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import app.support.j_2
import androidx.core.text.HtmlCompat as b_2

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
     * j_2.k runs on every construction.
     */
    init {
        j_2.k(priceCurrent)
        // Fills in decodedProductDetails only when it was not supplied. Each value is converted
        // with toString() before b_2.a.
        if (decodedProductDetails.isEmpty()) {
            this.decodedProductDetails = productDetails.mapValues {
                b_2.fromHtml(it.value.toString(), 0).toString()
            }
        }
    }
}
