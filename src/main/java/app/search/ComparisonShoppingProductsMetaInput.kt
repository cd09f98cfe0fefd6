/*
 * Bundles five optional price-query inputs. The two Boolean inputs default to defined values
 * (false and true) rather than to absent, so they are present unless a caller passes
 * Input.absent().
 */
package app.search

import com.apollographql.apollo.api.Input

data class ComparisonShoppingProductsMetaInput(
  val excludeParts: Input<List<PriceComponent>> = Input.absent(),
  val includeShippingCostInTruePrice: Input<Boolean> = Input.fromNullable(false),
  val isEligibleForProductOffers: Input<Boolean> = Input.fromNullable(true),
  val isIneligibleForGoldStoreIds: Input<List<String>> = Input.absent(),
  val isIneligibleForOffersStoreIds: Input<List<String>> = Input.absent()
)
