/*
 * Metadata block with optional suggested categories, null when the response omits them.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetProductSearchSubcategoriesResMeta(
  public val suggestedCategories: SuggestedCategories?,
)
