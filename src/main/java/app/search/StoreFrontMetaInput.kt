/*
 * Optional query settings for storefront listings: filters, price range, paging, sorting, delivery
 * mode and user, each wrapped in an Apollo Input.
 */
package app.search

import com.apollographql.apollo.api.Input

/**
 * Every field defaults to Input.absent(), so callers set only what they need; brands, categories,
 * colors, sizes and tags are single strings, and only demographics is a list.
 */
data class StoreFrontMetaInput(
  val availability: Input<Boolean> = Input.absent(),
  val brands: Input<String> = Input.absent(),
  val categories: Input<String> = Input.absent(),
  val colors: Input<String> = Input.absent(),
  val demographics: Input<List<Demographic>> = Input.absent(),
  val enableCategoryLevelSkip: Input<Boolean> = Input.absent(),
  val hotDealsOnly: Input<Boolean> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val maxPrice: Input<Int> = Input.absent(),
  val minPrice: Input<Int> = Input.absent(),
  val offersOnly: Input<Boolean> = Input.absent(),
  val offset: Input<Int> = Input.absent(),
  val onSaleOnly: Input<Boolean> = Input.absent(),
  val serviceType: Input<DeliveryMode> = Input.absent(),
  val sizes: Input<String> = Input.absent(),
  val sort: Input<String> = Input.absent(),
  val storeId: Input<String> = Input.absent(),
  val tags: Input<String> = Input.absent(),
  val userId: Input<String> = Input.absent(),
)
