/*
 * Request carrying one required, non-null storeId string, with a Moshi adapter generated for it.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreCategoryCollectionsByIdReq(val storeId: String)
