/*
 * Response body of a store search: paging metadata and the matching stores, both nullable.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSearchRes(
    val meta: StoreSearchResMeta?,
    val stores: List<StoreBasicInfo>?
)
