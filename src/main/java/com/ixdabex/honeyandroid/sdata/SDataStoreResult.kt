/*
 * Store result record that Moshi reads and writes as JSON, in which only checkout_state may be
 * null.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataStoreResult(
    val checkout_state: String?,
    val name: String,
    val position: Int,
    val store_id: String
)
