package app.search

import com.apollographql.apollo.api.Input

/**
 * The should* flags default to an explicit false and skipTags to an explicit true, so they are
 * written unless replaced with absent. Because they are nullable, an explicit null can be sent as
 * well.
 */
public data class ProductMetaInput(
  public val legacyMerchIdV2: Input<String> = Input.absent(),
  public val legacyVariantIdV2: Input<String> = Input.absent(),
  /**
   * Whether to fetch canonical product statistics
   */
  public val shouldGetCanonicalProductStats: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to fetch deal insights
   */
  public val shouldGetDealInsights: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to fetch inventory status information
   */
  public val shouldGetInventory: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to return price confidence
   */
  public val shouldGetPriceConfidence: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to fetch price history
   */
  public val shouldGetPriceHistory: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to fetch related products
   */
  public val shouldGetRelated: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to fetch product tags
   */
  public val shouldGetTags: Input<Boolean?> = Input.optional(false),
  /**
   * Whether to skip tag processing
   */
  public val skipTags: Input<Boolean?> = Input.optional(true),
  /**
   * Store label
   */
  public val storeLabel: Input<String> = Input.absent(),
)
