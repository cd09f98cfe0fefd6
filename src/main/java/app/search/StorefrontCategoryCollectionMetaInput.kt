package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * All fields default to absent, so the marshaller omits them unless they are set.
 */
data class StorefrontCategoryCollectionMetaInput(
  val onlyValidCategories: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val serviceType: GraphQlInput<DeliveryMode> = GraphQlInput.absent(),
  val walletEnabledFilter: GraphQlInput<Boolean> = GraphQlInput.absent(),
)
