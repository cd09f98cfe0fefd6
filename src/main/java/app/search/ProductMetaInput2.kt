package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * The should* flags default to an explicit false and skipTags to an explicit true, so they are
 * written unless replaced with absent. Because they are nullable, an explicit null can be sent as
 * well.
 */
public data class ProductMetaInput(
  public val legacyMerchIdV2: GraphQlInput<String> = GraphQlInput.absent(),
  public val legacyVariantIdV2: GraphQlInput<String> = GraphQlInput.absent(),
  /**
   * Whether to fetch canonical product statistics
   */
  public val shouldGetCanonicalProductStats: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to fetch deal insights
   */
  public val shouldGetDealInsights: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to fetch inventory status information
   */
  public val shouldGetInventory: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to return price confidence
   */
  public val shouldGetPriceConfidence: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to fetch price history
   */
  public val shouldGetPriceHistory: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to fetch related products
   */
  public val shouldGetRelated: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to fetch product tags
   */
  public val shouldGetTags: GraphQlInput<Boolean?> = GraphQlInput.optional(false),
  /**
   * Whether to skip tag processing
   */
  public val skipTags: GraphQlInput<Boolean?> = GraphQlInput.optional(true),
  /**
   * Store label
   */
  public val storeLabel: GraphQlInput<String> = GraphQlInput.absent(),
)
