/*
 * Response wrapper with one optional meta object that may be absent.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetProductSearchSubcategoriesRes(
  public val meta: GetProductSearchSubcategoriesResMeta?,
)
