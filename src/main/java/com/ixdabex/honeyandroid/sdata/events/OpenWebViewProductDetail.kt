/*
 * Carries an SdataEvent with a required canonical URL, an optional product and store, and a code
 * with a fixed default, for which Moshi generates a JSON adapter; the overrides give it value
 * semantics over all four properties.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OpenWebViewProductDetail(
    @JvmField val canonical_url: String,
    @JvmField val product: SdataProduct? = null,
    @JvmField val store: SdataEvent.SdataStore? = null,
    @JvmField val code: String = "app012010"
) : SdataEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OpenWebViewProductDetail) return false

        if (canonical_url != other.canonical_url) return false
        if (product != other.product) return false
        if (store != other.store) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Combines the same four properties that equals compares, using the 31 multiplier and 0 for a
     * null product or store, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = canonical_url.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenWebViewProductDetail(canonical_url=$canonical_url, product=$product, store=$store, code=$code)"
    }
}
