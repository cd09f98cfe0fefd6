package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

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
    val activeAndSupportedOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val activeSaleCountMin: GraphQlInput<Int> = GraphQlInput.absent(),
    val aggregations: GraphQlInput<List<CategoryScope>> = GraphQlInput.absent(),
    val algo: GraphQlInput<String> = GraphQlInput.absent(),
    val bnplOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val boostedGoldOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val categories: GraphQlInput<List<String>> = GraphQlInput.absent(),
    val couponSuccessRateMin: GraphQlInput<CouponSuccessRate> = GraphQlInput.absent(),
    val dealsActive: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val discountedGiftcardPurchaseOptionOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val droplistSupportOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val flatFeeMin: GraphQlInput<Int> = GraphQlInput.absent(),
    val freeShippingOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val goldGiven7dMin: GraphQlInput<Int> = GraphQlInput.absent(),
    val goldMinPercent: GraphQlInput<Double> = GraphQlInput.absent(),
    val goldOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val limit: GraphQlInput<Int> = GraphQlInput.absent(),
    val numCouponApplies7dMin: GraphQlInput<Int> = GraphQlInput.absent(),
    val offset: GraphQlInput<Int> = GraphQlInput.absent(),
    val publicCouponCountMin: GraphQlInput<Int> = GraphQlInput.absent(),
    val saleOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val searchable: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val serviceType: GraphQlInput<DeliveryMode> = GraphQlInput.absent(),
    val sort: GraphQlInput<ProductInsightMetric> = GraphQlInput.absent(),
    val spellcheck: GraphQlInput<Boolean> = GraphQlInput.absent(),
    val storeCountry: GraphQlInput<String> = GraphQlInput.absent(),
    val storeCountryMode: GraphQlInput<StoreCountryMode> = GraphQlInput.absent(),
    val storeIds: GraphQlInput<List<String>> = GraphQlInput.absent(),
    val storeSearchTag: GraphQlInput<String> = GraphQlInput.absent(),
    val storeTag: GraphQlInput<StoreTag> = GraphQlInput.absent(),
    val trendingOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
)
