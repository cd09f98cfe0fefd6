/*
 * Declares the droplist product interaction event, serialised through a generated Moshi adapter,
 * with a secondary constructor that derives the product and price drop figure from a product
 * display fragment.
 */
package com.ixdabex.honeyandroid.sdata.events

import app.store2.ProductDisplayFragment
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass
import app.deals.mapping.getPriceDropCount
import kotlin.math.max

/**
 * When omitted, code defaults to a fixed event identifier. The secondary constructor passes
 * applySavingProductVersion straight into SdataProduct.
 */
@JsonClass(generateAdapter = true)
class DroplistProductInteraction(
    val product: SdataProduct,
    val price_drop_amount: Int,
    val action: String,
    val code: String = "app091010"
) : SdataEvent() {

    /**
     * price_drop_amount is price entries minus price drops, floored at 0: 5 entries and 2 drops give 3,
     * while 2 entries and 5 drops give 0.
     */
    constructor(
        productFragment: ProductDisplayFragment,
        action: String,
        applySavingProductVersion: Boolean
    ) : this(
        SdataProduct(productFragment, applySavingProductVersion),
        max(productFragment.fragments.productMinimalFragment.priceList - getPriceDropCount(productFragment), 0),
        action
    )
}
