/*
 * Search request in which an empty query and default metadata apply when fields are left out.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSearchReq(
    val query: String = "",
    val meta: StoreSearchReqMeta = StoreSearchReqMeta()
)
