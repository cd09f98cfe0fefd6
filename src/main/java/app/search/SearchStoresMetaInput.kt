package app.search

import com.apollographql.apollo.api.Input

/**
 * @param bnplOnly BNPL only.
 * @param trendingOnly Trending only.
 * @param goldOnly Boolean  Gold only.
 * @param goldMinPercent Double Gold min percent.
 * @param numCouponApplies7dMin Int  Number of coupon applies in last 7 days min.
 * @param droplistSupportOnly Boolean  Droplist support only.
 * @param couponSuccessRateMin CouponSuccessRate Coupon success rate  min Limit results to items that have a coupon success rate equal or above the given value.
 * @param spellcheck  Include typo corrections
 * @param discountedGiftcardPurchaseOptionOnly Set to true to get only stores with discounted purchase options.
 * @param storeTag StoreTag How to search for a specific store tag
 * @param activeAndSupportedOnly Boolean Restrict to active stores that have supported coupons only.
 * @param categories List<String> Limit to given categories.
 * @param freeShippingOnly Boolean  Limit to stores with free shipping
 * @param limit Int Maximum number of stores to return.
 * @param offset Int Offset for pagination.
 * @param publicCouponCountMin Int  Minimum number of public coupons
 * @param saleOnly Boolean  Limit to sales only.
 * @param searchable Boolean Only show searchable stores.
 * @param serviceType ServiceType Limit to service type.
 * @param sort ProductInsightMetric  Sort by the given metric.
 * @param storeCountryMode StoreCountryMode Defines how the store country filter is applied.
 * @param storeSearchTag String Search by a specific tag.
 */
data class SearchStoresMetaInput(
    val activeAndSupportedOnly: Input<Boolean> = Input.absent(),
    val activeSaleCountMin: Input<Int> = Input.absent(),
    val aggregations: Input<List<CategoryScope>> = Input.absent(),
    val algo: Input<String> = Input.absent(),
    val bnplOnly: Input<Boolean> = Input.absent(),
    val boostedGoldOnly: Input<Boolean> = Input.absent(),
    val categories: Input<List<String>> = Input.absent(),
    val couponSuccessRateMin: Input<CouponSuccessRate> = Input.absent(),
    val dealsActive: Input<Boolean> = Input.absent(),
    val discountedGiftcardPurchaseOptionOnly: Input<Boolean> = Input.absent(),
    val droplistSupportOnly: Input<Boolean> = Input.absent(),
    val flatFeeMin: Input<Int> = Input.absent(),
    val freeShippingOnly: Input<Boolean> = Input.absent(),
    val goldGiven7dMin: Input<Int> = Input.absent(),
    val goldMinPercent: Input<Double> = Input.absent(),
    val goldOnly: Input<Boolean> = Input.absent(),
    val limit: Input<Int> = Input.absent(),
    val numCouponApplies7dMin: Input<Int> = Input.absent(),
    val offset: Input<Int> = Input.absent(),
    val publicCouponCountMin: Input<Int> = Input.absent(),
    val saleOnly: Input<Boolean> = Input.absent(),
    val searchable: Input<Boolean> = Input.absent(),
    val serviceType: Input<DeliveryMode> = Input.absent(),
    val sort: Input<ProductInsightMetric> = Input.absent(),
    val spellcheck: Input<Boolean> = Input.absent(),
    val storeCountry: Input<String> = Input.absent(),
    val storeCountryMode: Input<StoreCountryMode> = Input.absent(),
    val storeIds: Input<List<String>> = Input.absent(),
    val storeSearchTag: Input<String> = Input.absent(),
    val storeTag: Input<StoreTag> = Input.absent(),
    val trendingOnly: Input<Boolean> = Input.absent(),
)
