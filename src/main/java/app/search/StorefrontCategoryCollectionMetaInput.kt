/*
 * Three optional category-collection settings, each defaulting to Input.absent() so unset ones
 * stay undefined.
 */
package app.search

import com.apollographql.apollo.api.Input

data class StorefrontCategoryCollectionMetaInput(
  val onlyValidCategories: Input<Boolean> = Input.absent(),
  val serviceType: Input<DeliveryMode> = Input.absent(),
  val walletEnabledFilter: Input<Boolean> = Input.absent(),
)
