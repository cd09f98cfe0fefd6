package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * Input for controlling list filter and sorting
 */
data class DroplistFilterInput(
  /**
   * Id of the collection you want to fetch results from.
   */
  val collectionId: g_2<String> = g_2.absent(),
  /**
   * Types to filter for. Defaults to catalog items.
   */
  val droplistTypes: g_2<List<ItemType>> = g_2.fromNullable(listOf(ItemType.values().firstOrNull { it.rawValue == "CATALOG_ITEM" } ?: ItemType.UNKNOWN__)),
  /**
   * The maximum number of items to return for the result.
   */
  val limit: g_2<Int> = g_2.absent(),
  /**
   * The maximum price to allow in results.
   */
  val maxPrice: g_2<Int> = g_2.absent(),
  /**
   * The minimum price to allow in results
   */
  val minPrice: g_2<Int> = g_2.absent(),
  /**
   * The rank of the first result to return.
   */
  val offset: g_2<Int> = g_2.absent(),
  /**
   * List of parent ids to filter for
   */
  val parentIds: g_2<List<String>> = g_2.absent(),
  /**
   * List of product ids to filter for
   */
  val productIds: g_2<List<String>> = g_2.absent(),
  /**
   * List of search terms to filter for
   */
  val searchTerms: g_2<List<String>> = g_2.absent(),
  /**
   * How to return the list
   */
  val sortBy: g_2<SortOrder> = g_2.absent(),
  /**
   * Status to filter for.
   */
  val status: g_2<CouponStatus> = g_2.absent(),
  /**
   * List of storeIds to filter for
   */
  val storeIds: g_2<List<String>> = g_2.absent(),
  /**
   * List of variantIds to filter for
   */
  val variantIds: g_2<List<String>> = g_2.absent()
)
