/*
 * Converts product data between the nested fragment classes of app.store2 and the model classes
 * Product, Store, StoreBasicInfo and DorbeTo, and offers small accessors that reach into that
 * nesting. Ids, prices and images are read through
 * ProductFragment.fragments.productDisplayFragment.fragments.productMinimalFragment. Deal insights
 * flow from DorbeToFragment through toDealInsights and the reflective toStringMap into plain
 * string maps. toProduct builds a Product from a display fragment, and toProductPayload rebuilds a
 * whole ProductFragment from a Product, turning those string maps back into typed insight
 * variants. Every function is stateless; DorbeToFilter only holds a fixed set of insight types.
 */
@file:JvmName("ProductMapper")

package app.deals.mapping

import app.search.PriveTraType
import app.search.AvailabilityStatus
import app.store2.DorbeToFragment
import app.store2.ProductDisplayFragment
import app.store2.ProductFragment as ProductFragment2
import app.store2.ProductMinimalFragment
import app.store2.ProductOfferFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreMinimalFragment
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.store2.StoresCashbackOfferResponseFragment
import com.ixdabex.honeyandroid.api.honey.model.DorbeTo
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import android.util.Base64 as Base64Helper
import logging.Logger2 as Logger
import util.findOffer
import java.math.BigDecimal
import kotlin.reflect.full.memberProperties

/**
 * Returns the primary image URL of the product's minimal fragment, reached through the display
 * fragment, or null when that URL is absent.
 */
fun getProductCode(p: ProductFragment2): String? {
    return getProductCodeOf(p.fragments.productDisplayFragment)
}

/**
 * Does the same lookup as getProductCode but starts one level lower, so both return the same value
 * for one product.
 */
fun getProductCodeOf(d: ProductDisplayFragment): String? {
    return d.fragments.productMinimalFragment.imageUrlPrimary
}

/**
 * The cast only checks that productDetails is a Map, so null or a non-map gives null, while key
 * and value types stay unchecked until entries are used.
 */
fun getDetailsMap(d: ProductDisplayFragment): Map<String, String>? {
    return d.productDetails as? Map<String, String>
}

/**
 * Returns the priceCurrent field of the minimal fragment.
 */
fun getOriginalPrice(p: ProductFragment2): Int {
    return p.fragments.productDisplayFragment.fragments.productMinimalFragment.priceCurrent
}

/**
 * Returns the priceList field of the minimal fragment.
 */
fun getCurrentPrice(p: ProductFragment2): Int {
    return p.fragments.productDisplayFragment.fragments.productMinimalFragment.priceList
}

/**
 * Reads priceCurrent from the minimal fragment, the same field getOriginalPrice returns.
 */
fun getPriceDropCount(d: ProductDisplayFragment): Int {
    return d.fragments.productMinimalFragment.priceCurrent
}

/**
 * Delegates to findOffer with the product's display fragment.
 */
fun getStoreOffer(p: ProductFragment2): ProductOfferFragment? {
    return findOffer(p.fragments.productDisplayFragment)
}

/**
 * Appends the primary URL after the secondary URLs, then keeps entries whose position in that
 * joined list is below 20 and that are not null or blank. Because the index is taken before blanks
 * are removed, blanks still use up positions. With 25 secondary URLs, only the first 20 are looked
 * at and the primary URL is left out. With 3 secondary URLs and a null primary, at most 3 entries
 * remain.
 */
fun ProductFragment2.getPriceHistory(): List<String> {
    return ((imageUrlSecondary?.toList() ?: listOf()) + listOf(getProductCode(this)))
        .filterIndexed { index, url -> index < 20 && !url.isNullOrBlank() }
        .map { it!! }
}

/**
 * Returns the productId of the minimal fragment; getStoreCode takes its prefix.
 */
fun getProductMerchantName(p: ProductFragment2): String {
    return p.fragments.productDisplayFragment.fragments.productMinimalFragment.productId
}

/**
 * Does the same productId read as getProductMerchantName, starting from a display fragment;
 * toStoreBasicInfo splits the result.
 */
fun getMerchantName(d: ProductDisplayFragment): String {
    return d.fragments.productMinimalFragment.productId
}

/**
 * Returns the first insight, in list order, that passes every filter, or null when dealInsights is
 * null or none pass. CHEAPEST_PRICE_SINCE and FIRST_PRICE_DROP stay only if (priceList -
 * priceCurrent) / priceList * 100, truncated to an Int, is at least 10. For example, priceList
 * 2000 with priceCurrent 1750 gives 12.5, which truncates to 12 and is kept, while priceCurrent
 * 1850 gives 7 and is dropped. Because && binds tighter than ||, every other type passes that
 * filter untouched.
 */
fun filterInsights(d: ProductDisplayFragment): DorbeToFragment? {
    return d.dealInsights?.filter {
        // This filter runs first, so UNKNOWN__ insights never reach the later filters. In the
        // price filter, a priceList of 0 makes a Float division by zero that does not throw. With
        // priceCurrent 0 the result is NaN, which truncates to 0; with a positive priceCurrent it
        // is negative infinity, which becomes Int.MIN_VALUE. Either way, both price-based types
        // are dropped.
        DorbeToFilter.types.contains(it.fragments.dorbeToFragment.type)
    }
        ?.map { it.fragments.dorbeToFragment }
        ?.filter { it.type != PriveTraType.CHEAPEST_PRICE_SINCE && it.type != PriveTraType.FIRST_PRICE_DROP || ((d.fragments.productMinimalFragment.priceList - d.fragments.productMinimalFragment.priceCurrent).toFloat() / d.fragments.productMinimalFragment.priceList * 100).toInt() >= 10 }
        ?.filter { it.type != PriveTraType.FREE_SHIPPING } // FREE_SHIPPING insights are filtered out
        ?.firstOrNull()
}


/**
 * Base64-decodes every productDetails value with flag 0 (android.util.Base64.DEFAULT) and builds
 * each string with the platform default charset. A null or non-map productDetails gives an empty
 * map.
 */
fun decodeProductDetails(p: ProductFragment2): Map<String, String> {
    var out: Map<String, String> = mapOf()
    try {
        // The result is assigned only after every entry decodes. So one bad entry yields an empty
        // map rather than a partial one: invalid Base64 (IllegalArgumentException) or a value that
        // is not really a String despite the unchecked cast (ClassCastException) is caught below
        // and logged.
        out = (p.productDetails as? Map<String, String> ?: mapOf()).mapValues { String(Base64Helper.decode(it.value, 0)) }
    } catch (e: Exception) {
        Logger.warn("Unable to decode product details.  $e")
    }
    return out
}

/**
 * Turns each insight fragment into a DorbeTo, keeping list order and count. Each DorbeTo holds the
 * type's toString form and a string map of the matching typed variant's data.
 */
fun toDealInsights(l: List<DorbeToFragment>): List<DorbeTo> =
    l.map {
        // Each listed type reads only its own variant. If that variant accessor is null,
        // toStringMap on null gives an empty map, the same result as UNKNOWN__ and any unlisted
        // type.
        val data: Map<String, String> = when(it.type) {
            PriveTraType.OFFER -> it.asDorbeToOffer?.data.toStringMap()
            PriveTraType.DROPLISTED_USER_COUNT -> it.asDorbeToDroplistedUserCount?.data.toStringMap()
            PriveTraType.COUPON_SUCCESS -> it.asDorbeToCouponSuccess?.data.toStringMap()
            PriveTraType.BEST_SELLER -> it.asDorbeToBestSeller?.data.toStringMap()
            PriveTraType.FREE_SHIPPING -> it.asDorbeToFreeShipping?.data.toStringMap()
            PriveTraType.PRICE_HISTORY_INSIGHT -> it.asDorbeToPriceHistory?.data.toStringMap()
            PriveTraType.CHEAPEST_PRICE_SINCE -> it.asDorbeToCheapestPriceSince?.data.toStringMap()
            PriveTraType.FIRST_PRICE_DROP -> it.asDorbeToFirstPriceDrop?.data.toStringMap()
            PriveTraType.UNKNOWN__ -> mapOf()
            else -> mapOf()
        }

        // toProductPayload later parses this type string back with PriveTraType.fromRawValue.
        DorbeTo(it.type.toString(), data)
    }

/**
 * Holds the insight types that filterInsights accepts in its first filter.
 */
object DorbeToFilter {
    /**
     * Contains every enum value except UNKNOWN__, computed once when the object is first used.
     */
    val types = PriveTraType.values().toSet() - PriveTraType.UNKNOWN__
}

/**
 * Takes the productId up to its first '-'. For example, "abc-123-x" gives "abc", an id without '-'
 * comes back whole, and an empty id gives "".
 */
fun getStoreCode(p: ProductFragment2): String {
    return getProductMerchantName(p).split('-')[0]
}

// Maps the member properties (except __typename) to their string values; null gives an empty map.
fun Any?.toStringMap(): Map<String, String> {
    // Reads each property through its getter on the runtime class. A property holding null becomes
    // the string "null", and entry order follows memberProperties.
    return (this?.let { obj ->
        obj::class.memberProperties
            .filter { it.name != "__typename" }
            .associate { it.name to it.getter.call(obj).toString() }
    }) ?: mapOf()
}



/**
 * Passes storeId and name positionally and label and url by name.
 */
fun StoreMinimalFragment.toStore() = Store(storeId, name, label = label, url = url)

/**
 * Takes the store id from the productId prefix before the first '-', the same rule as
 * getStoreCode, and the name from the store's minimal fragment.
 */
fun toStoreBasicInfo(d: ProductDisplayFragment): StoreBasicInfo {
    return StoreBasicInfo(getMerchantName(d).split('-')[0], d.store.fragments.storeMinimalFragment.name)
}

/**
 * Missing canonicalStats yields zero in-stock stores and comparison prices that wrap null. An
 * absent dealInsights list goes through toDealInsights as an empty list. variationInfo becomes
 * null unless it already is a Product.ProductVariationInfo.
 */
fun toProduct(d: ProductDisplayFragment): Product {
    val pmf = d.fragments.productMinimalFragment
    return Product(
        canonicalClusterId = d.canonicalClusterId,
        canonicalStats = Product.CanonicalStats(
            d.canonicalStats?.numUniqueInStockStores ?: 0,
            Product.ComparisonPrice(d.canonicalStats?.currentMax?.price),
            Product.ComparisonPrice(d.canonicalStats?.currentMin?.price)
        ),
        canonicalUrl = d.canonicalUrl,
        currency = d.currency,
        dealInsights = toDealInsights(d.dealInsights?.map { it.fragments.dorbeToFragment } ?: listOf()),
        defaultTags = d.defaultTags,
        imageUrlPrimary = pmf.imageUrlPrimary,
        offer = d.offer?.let {
            // Both offer dates must be BigDecimal: any other type throws ClassCastException.
            // longValueExact throws ArithmeticException for a fractional value such as 1.5 or for
            // one outside the Long range. Neither exception is caught here. The offer is null
            // whenever d.offer is null.
            val pof = it.fragments.productOfferFragment
            ProductOffer(pof.offerId, pof.campaignId, pof.offerValue, (pof.startDate as BigDecimal).longValueExact(), (pof.endDate as BigDecimal).longValueExact())
        },
        parentId = d.parentId,
        priceCurrent = pmf.priceCurrent,
        priceList = pmf.priceList,
        productId = pmf.productId,
        store = d.store.fragments.storeMinimalFragment.toStore(),
        title = pmf.title,
        variantId = d.variantId,
        variationInfo = d.variationInfo as? Product.ProductVariationInfo,
    )
}

/**
 * Rebuilds a ProductFragment from a Product and returns null when the product has no store. Deal
 * insights are built first, then the store fragments, the offer and the minimal product fragment.
 */
fun toProductPayload(product: Product): ProductFragment2? {
    val di: List<ProductDisplayFragment.DorbeTo> = product.dealInsights?.map { di ->
        val dt = PriveTraType.fromRawValue(di.type)
        val data = di.data
        ProductDisplayFragment.DorbeTo(
            "DorbeTo",
            ProductDisplayFragment.DorbeTo.Fragments(
                DorbeToFragment(
                    "DorbeTo",
                    dt,
                    if (dt == PriveTraType.BEST_SELLER) {
                        DorbeToFragment.AsDorbeToBestSeller(
                            "DorbeToBestSeller",
                            dt,
                            DorbeToFragment.Data(
                                "DorbeToBestSellerData",
                                data["category"] ?: "",
                                data["rank"]?.toInt() ?: 0
                            )
                        )
                    } else {
                        null
                    },
                    if (dt == PriveTraType.CHEAPEST_PRICE_SINCE) {
                        // Carries over only dropAmount, dropPeriodDays and
                        // lastTimeSinceCheaperPrice; the fourth Data1 field is always null.
                        DorbeToFragment.AsDorbeToCheapestPriceSince(
                            "DorbeToCheapestPriceSince",
                            dt,
                            DorbeToFragment.Data1(
                                "DorbeToCheapestPriceSinceData",
                                data["dropAmount"]?.toInt() ?: 0,
                                data["dropPeriodDays"]?.toInt() ?: 0,
                                data["lastTimeSinceCheaperPrice"] ?: "",
                                null,
                            )
                        )
                    } else {
                        null
                    },
                    if (dt == PriveTraType.COUPON_SUCCESS) {
                        // Parses successRate as a Double, so "0.85" becomes 0.85.
                        DorbeToFragment.AsDorbeToCouponSuccess(
                            "DorbeToCouponSuccess",
                            dt,
                            DorbeToFragment.Data2(
                                "DorbeToCouponSuccessData",
                                data["successRate"]?.toDouble() ?: 0.0
                            )
                        )
                    } else {
                        null
                    },
                    if (dt == PriveTraType.DROPLISTED_USER_COUNT) {
                        DorbeToFragment.AsDorbeToDroplistedUserCount(
                            "DorbeToDroplistedUserCount",
                            dt,
                            DorbeToFragment.Data3(
                                "DorbeToDroplistedUserCountData",
                                data["numUsers"]?.toInt() ?: 0
                            )
                        )
                    } else {
                        null
                    },
                    null,
                    if (dt == PriveTraType.FIRST_PRICE_DROP) {
                        // Carries over only lastPriceDropTime; the second Data5 field stays null.
                        DorbeToFragment.AsDorbeToFirstPriceDrop(
                            "DorbeToFirstPriceDrop",
                            dt,
                            DorbeToFragment.Data5(
                                "DorbeToFirstPriceDropData",
                                data["lastPriceDropTime"] ?: "",
                                null
                            )
                        )
                    } else {
                        null
                    },
                    if (dt == PriveTraType.FREE_SHIPPING) {
                        // Keeps priceThreshold as a string, which is empty when the key is
                        // missing.
                        DorbeToFragment.AsDorbeToFreeShipping(
                            "DorbeToFreeShipping",
                            dt,
                            DorbeToFragment.Data6(
                                "DorbeToFreeShippingData",
                                data["priceThreshold"] ?: ""
                            )
                        )
                    } else {
                        null
                    },
                    if (dt == PriveTraType.OFFER) {
                        // Keeps endDate as a string, while offerValue is parsed as an Int.
                        DorbeToFragment.AsDorbeToOffer(
                            "DorbeToOffer",
                            dt,
                            DorbeToFragment.Data7(
                                "DorbeToOfferData",
                                data["endDate"] ?: "",
                                data["offerValue"]?.toInt() ?: 0
                            )
                        )
                    } else {
                        null
                    },
                    null
                )
            )
        )
    } ?: listOf()

    // This check runs after the insights are built, so a product without a store still parses its
    // insight data, and can throw there, before returning null. Both store slots below get the
    // same StoreMinimalFragment, whose label falls back to the store name.
    val store = product.store ?: return null

    // Arguments are positional, so their order must match the constructor. The arguments passed as
    // null, the 0 and FindSavingsStats(0.0) are fixed values, not data from the Product. The
    // ProductOfferFragment is always built, so a Product without an offer gets empty ids, value 0
    // and dates 0L instead of a null offer. The checkout state goes through its string form into
    // AvailabilityStatus.fromRawValue.
    return ProductFragment2(
        "Product",
        product.availability,
        product.brand,
        product.description,
        product.extDescription,
        product.imageUrlSecondary?.toList(),
        null,
        product.productDetails,
        null,
        null,
        ProductFragment2.Store(
            "Store",
            ProductFragment2.Store.Fragments(
                StoreDisplayFragment(
                    AvailabilityStatus.fromRawValue(store.checkoutState.toString()),
                    store.currentCashbackOffer?.let {
                        // Built only when the store has a current cashback offer; otherwise this
                        // argument is null.
                        StoreDisplayFragment.CurrentCashbackOffer(
                            StoreDisplayFragment.CurrentCashbackOffer.Fragments(
                                StoresCashbackOfferResponseFragment(
                                    "StoresCashbackOfferResponse",
                                    it.active,
                                    it.fixedRatePercent,
                                    it.isFlatFee,
                                    it.maxFlatFee,
                                    it.maxPercent,
                                    it.minFlatFee,
                                    it.minPercent,
                                )
                            )
                        )
                    },
                    0,
                    StoreDisplayFragment.Insights(
                        store.storeInsightsCouponSuccessLevel,
                        StoreDisplayFragment.FindSavingsStats(0.0)
                    ),
                    store.publicCouponCount,
                    store.returnInfo,
                    StoreDisplayFragment.Fragments(
                        StoreMinimalFragment(
                            store.label ?: store.name,
                            store.logoUrl,
                            store.name,
                            store.storeId,
                            store.url,
                        )
                    )
                )
            )
        ),
        product.updated,
        ProductFragment2.Fragments(
            ProductDisplayFragment(
                product.brand,
                product.canonicalClusterId,
                product.canonicalUrl,
                product.currency,
                di,
                product.defaultTags,
                ProductDisplayFragment.Offer(
                    "ProductOffer",
                    ProductDisplayFragment.Offer.Fragments(
                        ProductOfferFragment(
                            product.offer?.campaignId ?: "",
                            product.offer?.endDate ?: 0L,
                            product.offer?.offerId ?: "",
                            product.offer?.offerValue ?: 0,
                            product.offer?.startDate ?: 0L
                        )
                    )
                ),
                product.parentId,
                product.productDetails,
                ProductDisplayFragment.Store(
                    ProductDisplayFragment.Store.Fragments(
                        StoreMinimalFragment(
                            store.label ?: store.name,
                            store.logoUrl,
                            store.name,
                            store.storeId,
                            store.url,
                        )
                    )
                ),
                product.variantId,
                product.variationInfo,
                ProductDisplayFragment.Fragments(
                    ProductMinimalFragment(
                        "Product",
                        product.imageUrlPrimary,
                        product.priceCurrent,
                        product.priceList,
                        product.productId,
                        store.storeId,
                        product.title,
                    )
                )
            )
        )
    )
}
