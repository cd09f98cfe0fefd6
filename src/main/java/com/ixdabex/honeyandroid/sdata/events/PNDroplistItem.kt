/*
 * Holds one droplist product with nullable fields, built either from JSON by the generated adapter
 * or from an SDataPNDroplistProduct. A null product yields an item whose fields are all null.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataPNDroplistProduct
import com.squareup.moshi.JsonClass

/**
 * Prices are rounded with rint rather than truncated: 19.99 * 100 is 1998.9999999999998 in double
 * arithmetic, which rint turns into 1999.
 */
@JsonClass(generateAdapter = true)
data class PNDroplistItem(
    val droplistId: String? = null,
    val merchId: String? = null,
    val productId: String? = null,
    val imageUrl: String? = null,
    val originalPrice: Int? = null,
    val currentPrice: Int? = null,
    val shopUrl: String? = null,
    val title: String? = null,
    val variantId: String? = null,
    val dealScore: String? = null,
) {
    // Prices arrive as decimal strings and are kept in hundredths.
    constructor(product: SDataPNDroplistProduct?) : this(
        droplistId = product?.droplistId,
        merchId = product?.merchId,
        productId = product?.productId,
        imageUrl = product?.imageUrl,
        originalPrice = product?.originalPrice?.let { Math.rint(it.toDouble() * 100).toInt() },
        currentPrice = product?.price?.let { Math.rint(it.toDouble() * 100).toInt() },
        shopUrl = product?.shopUrl,
        title = product?.title,
        variantId = product?.variantId,
        dealScore = product?.dealScore,
    )

    /**
     * Prints snake_case names matching the JSON keys instead of the property names a data class
     * would show; equals and hashCode are unaffected.
     */
    override fun toString(): String =
        "PNDroplistItem(droplist_id=$droplistId, merch_id=$merchId, product_id=$productId, " +
            "image_url=$imageUrl, original_price=$originalPrice, current_price=$currentPrice, " +
            "shop_url=$shopUrl, title=$title, variant_id=$variantId, deal_score=$dealScore)"
}
