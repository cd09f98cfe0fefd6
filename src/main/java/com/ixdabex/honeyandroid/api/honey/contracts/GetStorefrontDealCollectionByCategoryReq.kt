/*
 * Request for a category's deal collection, with an optional country and an override flag that
 * defaults to true.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetStorefrontDealCollectionByCategoryReq(
  public val categoryPath: String?,
  public val storeCountry: String? = null,
  public val featureFlagOverride: Boolean = true,
)
