/*
 * Response wrapper whose meta object may be absent or null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreFrontTotalRes(
    val meta: StoreFrontTotalMeta?
)
