package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * Boolean defaults differ: includeShippingCostInTruePrice starts false and
 * isEligibleForProductOffers starts true.
 */
data class ComparisonShoppingProductsMetaInput(
  val excludeParts: g_2<List<PriceComponent>> = g_2.absent(),
  val includeShippingCostInTruePrice: g_2<Boolean> = g_2.fromNullable(false),
  val isEligibleForProductOffers: g_2<Boolean> = g_2.fromNullable(true),
  val isIneligibleForGoldStoreIds: g_2<List<String>> = g_2.absent(),
  val isIneligibleForOffersStoreIds: g_2<List<String>> = g_2.absent()
)
