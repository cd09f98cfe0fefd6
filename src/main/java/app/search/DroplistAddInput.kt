package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * Three fields default to present values and are sent unless replaced: canonicalPriceDropEnabled
 * true, droplistType CanonicalMode.getDefault() and source MANUAL. The source falls back to
 * UNKNOWN__ when no ListSource has the rawValue "MANUAL". Fields with a nullable type can also
 * carry an explicit null, while the others are either a value or absent.
 */
public data class DroplistAddInput(
  /**
   * Whether canonical price dropping should be enabled
   */
  public val canonicalPriceDropEnabled: GraphQlInput<Boolean?> = GraphQlInput.optional(true),
  public val droplistType: GraphQlInput<CanonicalMode> = GraphQlInput.optional(CanonicalMode.getDefault()),
  /**
   * Price at which to notify
   */
  public val notifyAtPrice: GraphQlInput<Int> = GraphQlInput.absent(),
  /**
   * The original price of the product
   */
  public val originalPrice: GraphQlInput<Int> = GraphQlInput.absent(),
  /**
   * Parent droplist container
   */
  public val parentId: GraphQlInput<String> = GraphQlInput.absent(),
  /**
   * Current price of the product
   */
  public val priceCurrent: GraphQlInput<Int> = GraphQlInput.absent(),
  /**
   * Price to notify
   */
  public val priceToNotify: GraphQlInput<Int> = GraphQlInput.absent(),
  /**
   * The price of the product when droplisted
   */
  public val priceWhenDroplisted: GraphQlInput<Int> = GraphQlInput.absent(),
  /**
   * The ID of the product to droplist
   */
  public val productId: GraphQlInput<String> = GraphQlInput.absent(),
  /**
   * Source of the droplist
   */
  public val source: GraphQlInput<ListSource?> = GraphQlInput.optional(ListSource.entries.firstOrNull{ it.rawValue == "MANUAL" } ?: ListSource.UNKNOWN__),
  /**
   * The ID of the store
   */
  public val storeId: GraphQlInput<String> = GraphQlInput.absent(),
  /**
   * Tags associated with this droplist entry
   */
  public val tags: GraphQlInput<List<Any>?> = GraphQlInput.absent(),
  /**
   * Custom title for the droplisted item
   */
  public val title: GraphQlInput<String?> = GraphQlInput.absent(),
  /**
   * The selected variant ID
   */
  public val variantId: GraphQlInput<String> = GraphQlInput.absent(),
  /**
   * Watch duration
   */
  public val watchLength: GraphQlInput<Int?> = GraphQlInput.absent(),
)
