package app.search

import com.apollographql.apollo.api.Input

/**
 * Input for controlling list filter and sorting
 */
data class DroplistFilterInput(
  /**
   * Id of the collection you want to fetch results from.
   */
  val collectionId: Input<String> = Input.absent(),
  /**
   * Types to filter for. Defaults to catalog items.
   */
  val droplistTypes: Input<List<ItemType>> = Input.fromNullable(listOf(ItemType.values().firstOrNull { it.rawValue == "CATALOG_ITEM" } ?: ItemType.UNKNOWN__)),
  /**
   * The maximum number of items to return for the result.
   */
  val limit: Input<Int> = Input.absent(),
  /**
   * The maximum price to allow in results.
   */
  val maxPrice: Input<Int> = Input.absent(),
  /**
   * The minimum price to allow in results
   */
  val minPrice: Input<Int> = Input.absent(),
  /**
   * The rank of the first result to return.
   */
  val offset: Input<Int> = Input.absent(),
  /**
   * List of parent ids to filter for
   */
  val parentIds: Input<List<String>> = Input.absent(),
  /**
   * List of product ids to filter for
   */
  val productIds: Input<List<String>> = Input.absent(),
  /**
   * List of search terms to filter for
   */
  val searchTerms: Input<List<String>> = Input.absent(),
  /**
   * How to return the list
   */
  val sortBy: Input<SortOrder> = Input.absent(),
  /**
   * Status to filter for.
   */
  val status: Input<CouponStatus> = Input.absent(),
  /**
   * List of storeIds to filter for
   */
  val storeIds: Input<List<String>> = Input.absent(),
  /**
   * List of variantIds to filter for
   */
  val variantIds: Input<List<String>> = Input.absent()
)
