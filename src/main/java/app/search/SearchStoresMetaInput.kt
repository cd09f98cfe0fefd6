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
    val activeAndSupportedOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val activeSaleCountMin: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val aggregations: GraphQlInput<List<AggregationType>> = GraphQlInput.GraphQlInputFactory.absent(),
    val algo: GraphQlInput<String> = GraphQlInput.GraphQlInputFactory.absent(),
    val bnplOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val boostedGoldOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val categories: GraphQlInput<List<String>> = GraphQlInput.GraphQlInputFactory.absent(),
    val couponSuccessRateMin: GraphQlInput<CouponSuccessRate> = GraphQlInput.GraphQlInputFactory.absent(),
    val dealsActive: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val discountedGiftcardPurchaseOptionOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val droplistSupportOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val flatFeeMin: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val freeShippingOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val goldGiven7dMin: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val goldMinPercent: GraphQlInput<Double> = GraphQlInput.GraphQlInputFactory.absent(),
    val goldOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val limit: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val numCouponApplies7dMin: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val offset: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val publicCouponCountMin: GraphQlInput<Int> = GraphQlInput.GraphQlInputFactory.absent(),
    val saleOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val searchable: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val serviceType: GraphQlInput<ServiceType> = GraphQlInput.GraphQlInputFactory.absent(),
    val sort: GraphQlInput<ProductInsightMetric> = GraphQlInput.GraphQlInputFactory.absent(),
    val spellcheck: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
    val storeCountry: GraphQlInput<String> = GraphQlInput.GraphQlInputFactory.absent(),
    val storeCountryMode: GraphQlInput<StoreCountryMode> = GraphQlInput.GraphQlInputFactory.absent(),
    val storeIds: GraphQlInput<List<String>> = GraphQlInput.GraphQlInputFactory.absent(),
    val storeSearchTag: GraphQlInput<String> = GraphQlInput.GraphQlInputFactory.absent(),
    val storeTag: GraphQlInput<StoreTag> = GraphQlInput.GraphQlInputFactory.absent(),
    val trendingOnly: GraphQlInput<Boolean> = GraphQlInput.GraphQlInputFactory.absent(),
)
