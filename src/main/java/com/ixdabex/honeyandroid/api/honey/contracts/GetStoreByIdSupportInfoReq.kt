/*
 * Request carrying one required, non-null storeId string.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreByIdSupportInfoReq(val storeId: String)
