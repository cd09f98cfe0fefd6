/*
 * Models a product parsed by Moshi through generated adapters, along with its nested stats and
 * variation types, and works out display values at construction from the prices, stats, images and
 * store. Property initializers and the init blocks run top to bottom, so the HTML-decoded details
 * map is filled last.
 */
package com.ixdabex.honeyandroid.api.honey.model

import androidx.core.text.HtmlCompat
import com.squareup.moshi.JsonClass
import formatting.getUsdString
import insights.orderedDealInsights

@JsonClass(generateAdapter = true)
data class Product(
    val availability: Boolean? = null,
    val brand: String? = null,
    val canonicalClusterId: String? = null,
    val canonicalStats: CanonicalStats? = null,
    val canonicalUrl: String? = null,
    val currency: String? = null,
    val dealScore: Int? = null,
    val dealInsights: List<DorbeTo>? = null,
    val defaultTags: List<String>? = null,
    val description: String? = null,
    val extDescription: String? = null,
    val imageUrlPrimary: String? = null,
    val imageUrlSecondary: Collection<String>? = null,
    val offer: ProductOffer? = null,
    val parentId: String,
    val priceCurrent: Int,
    val priceList: Int,
    val productDetails: Map<String, String>? = null,
    val productId: String,
    val productStates: Collection<String>? = null,
    val returnInfo: String? = null,
    val store: Store? = null,
    val sweetDealType: String? = null,
    val title: String,
    val updated: Long? = null,
    val variantId: String?,
    val variationInfo: ProductVariationInfo? = null,
    var decodedProductDetails: Map<String, String> = emptyMap(),
    @Transient
    val requestId: String? = null
){
    val formattedPriceCurrent: String = priceCurrent.getUsdString()
    val formattedPriceList: String = priceList.getUsdString()
    val onSale: Boolean = priceCurrent < priceList
    /**
     * Float division keeps the fraction from truncating to zero before scaling: list 2000 and
     * current 1500 give 500 / 2000 = 0.25, times 100 = 25.
     */
    val discountPercent: Int = (
        ((priceList - priceCurrent) / priceList.toFloat()) * 100
    ).toInt()

    init {
        // Result is not kept
        variationInfo
            ?.variantCounts
            ?.filter { it.value > 1 }
            ?.isNotEmpty()
    }

    val numUniqueInStockStores: Int? = canonicalStats?.numUniqueInStockStores
    /**
     * A missing count gives false, and at least two stores are needed.
     */
    val hasMultipleInStockStores: Boolean = (numUniqueInStockStores != null && numUniqueInStockStores > 1)
    val primaryDorbeTo: DorbeTo? = orderedDealInsights().firstOrNull()
    /**
     * The index counts positions in the combined primary-plus-secondary list before blanks are
     * dropped, so a blank entry still takes one of the 20 slots. The non-null assertion cannot
     * fail because nulls were filtered out.
     */
    val limitedDefaultTags: List<String> = (
        listOf(imageUrlPrimary)
        .plus(imageUrlSecondary?.toList() ?: emptyList())
    ).filterIndexed { index, url -> index < 20 && !url.isNullOrBlank() }
        .map { it!! }
    /**
     * A missing store, or one whose label and name are both null or empty, gives false.
     */
    val hasStoreInfo: Boolean = productId.isNotEmpty() && (
        store?.label?.isNotEmpty() == true ||
            store?.name?.isNotEmpty() == true
        )

    @JsonClass(generateAdapter = true)
    data class ProductVariationInfo(
        val minPrice: Int,
        val maxPrice: Int,
        val variantCounts: Map<String, Int> = emptyMap()
    )

    @JsonClass(generateAdapter = true)
    data class CanonicalStats(
        val numUniqueInStockStores: Int? = null,
        val currentMax: ComparisonPrice? = null,
        val currentMin: ComparisonPrice? = null
    )

    @JsonClass(generateAdapter = true)
    data class ComparisonPrice(
        val price: Double? = null
    )

    init {
        // Decoding happens only when no details were passed in, so a map given to the constructor
        // or carried over by copy is kept as is. Each value is rendered from HTML to plain text,
        // so "&amp;" becomes "&".
        if (decodedProductDetails.isEmpty()) {
            decodedProductDetails = (productDetails ?: emptyMap()).mapValues { (_, value) ->
                HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
        }
    }

    companion object {
        /** The same product tagged with the search request it came from. */
        @JvmStatic
        fun copy(product: Product, requestId: String?): Product = product.copy(requestId = requestId)
    }
}
