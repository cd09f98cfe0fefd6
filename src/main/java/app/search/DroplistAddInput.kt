package app.search

import com.apollographql.apollo.api.Input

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
  public val canonicalPriceDropEnabled: Input<Boolean?> = Input.optional(true),
  public val droplistType: Input<CanonicalMode> = Input.optional(CanonicalMode.getDefault()),
  /**
   * Price at which to notify
   */
  public val notifyAtPrice: Input<Int> = Input.absent(),
  /**
   * The original price of the product
   */
  public val originalPrice: Input<Int> = Input.absent(),
  /**
   * Parent droplist container
   */
  public val parentId: Input<String> = Input.absent(),
  /**
   * Current price of the product
   */
  public val priceCurrent: Input<Int> = Input.absent(),
  /**
   * Price to notify
   */
  public val priceToNotify: Input<Int> = Input.absent(),
  /**
   * The price of the product when droplisted
   */
  public val priceWhenDroplisted: Input<Int> = Input.absent(),
  /**
   * The ID of the product to droplist
   */
  public val productId: Input<String> = Input.absent(),
  /**
   * Source of the droplist
   */
  public val source: Input<ListSource?> = Input.optional(ListSource.entries.firstOrNull{ it.rawValue == "MANUAL" } ?: ListSource.UNKNOWN__),
  /**
   * The ID of the store
   */
  public val storeId: Input<String> = Input.absent(),
  /**
   * Tags associated with this droplist entry
   */
  public val tags: Input<List<Any>?> = Input.absent(),
  /**
   * Custom title for the droplisted item
   */
  public val title: Input<String?> = Input.absent(),
  /**
   * The selected variant ID
   */
  public val variantId: Input<String> = Input.absent(),
  /**
   * Watch duration
   */
  public val watchLength: Input<Int?> = Input.absent(),
)
