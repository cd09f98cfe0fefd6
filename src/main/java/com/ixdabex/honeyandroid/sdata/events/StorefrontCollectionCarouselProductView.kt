/*
 * An event value with four constructor properties: three nullable ones that default to null, and
 * code with a fixed default string. Its Moshi adapter is generated from the @JsonClass annotation.
 * equals, hashCode and toString are overridden and use only these four properties.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontCollectionCarouselProductView(

    val product: SdataProduct? = null,

    val collection_id: String? = null,

    val deal_insight: SDataDorbeTo? = null,

    val code: String = "app080015"
) : SdataEvent() {

    /**
     * Two instances are equal when all four properties are equal; no other state is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorefrontCollectionCarouselProductView) return false

        if (product != other.product) return false
        if (collection_id != other.collection_id) return false
        if (deal_insight != other.deal_insight) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Folds the four properties in order with multiplier 31, where a null property adds 0. When
     * all three nullable properties are null, the result is 31*31*31*0 + code.hashCode(), which is
     * just the hash of code.
     */
    override fun hashCode(): Int {
        var result = product?.hashCode() ?: 0
        result *= 31
        result += collection_id?.hashCode() ?: 0
        result *= 31
        result += deal_insight?.hashCode() ?: 0
        result *= 31
        result += code.hashCode()
        return result
    }

    /**
     * Lists the four properties in declaration order, printing null for absent values.
     */
    override fun toString(): String {
        return buildString {
            append("StorefrontCollectionCarouselProductView(")
            append("product=$product")
            append(", collection_id=")
            append(collection_id)
            append(", deal_insight=")
            append(deal_insight)
            append(", code=")
            append(code)
            append(")")
        }
    }

}
