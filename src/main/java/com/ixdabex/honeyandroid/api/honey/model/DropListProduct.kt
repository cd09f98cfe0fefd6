/*
 * Describes a droplist product with nullable prices, ids, image, shop url and title. It can be
 * built from JSON or from a DroplistFragment.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.checkout.currentPrice
import app.checkout.productDisplay
import app.checkout.productMinimal
import app.store2.DroplistFragment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DropListProduct(
    val current_price: Int?,
    val image_url: String?,
    val merch_id: String?,
    val original_price: Int?,
    val product_id: String?,
    val shop_url: String?,
    val title: String?,
    val variant_id: String?
) {
    /**
     * Arguments go by position. merch_id takes productDisplay's parentId and shop_url takes its
     * canonicalUrl, and a null productMinimal or productDisplay leaves its fields null.
     */
    constructor(droppedProduct: DroplistFragment) : this(
        droppedProduct.currentPrice(),
        droppedProduct.productMinimal()?.imageUrlPrimary,
        droppedProduct.productDisplay()?.parentId,
        droppedProduct.originalPrice,
        droppedProduct.productId,
        droppedProduct.productDisplay()?.canonicalUrl,
        droppedProduct.productMinimal()?.title,
        droppedProduct.variantId
    )
}
