package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * Every field defaults to absent, so only the fields a caller sets are sent. Brands, categories,
 * colors, sizes and tags each take a single String. Demographics takes a list of enum values.
 */
data class StoreFrontMetaInput(
  val availability: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val brands: GraphQlInput<String> = GraphQlInput.absent(),
  val categories: GraphQlInput<String> = GraphQlInput.absent(),
  val colors: GraphQlInput<String> = GraphQlInput.absent(),
  val demographics: GraphQlInput<List<Demographic>> = GraphQlInput.absent(),
  val enableCategoryLevelSkip: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val hotDealsOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val limit: GraphQlInput<Int> = GraphQlInput.absent(),
  val maxPrice: GraphQlInput<Int> = GraphQlInput.absent(),
  val minPrice: GraphQlInput<Int> = GraphQlInput.absent(),
  val offersOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val offset: GraphQlInput<Int> = GraphQlInput.absent(),
  val onSaleOnly: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val serviceType: GraphQlInput<DeliveryMode> = GraphQlInput.absent(),
  val sizes: GraphQlInput<String> = GraphQlInput.absent(),
  val sort: GraphQlInput<String> = GraphQlInput.absent(),
  val storeId: GraphQlInput<String> = GraphQlInput.absent(),
  val tags: GraphQlInput<String> = GraphQlInput.absent(),
  val userId: GraphQlInput<String> = GraphQlInput.absent(),
)
