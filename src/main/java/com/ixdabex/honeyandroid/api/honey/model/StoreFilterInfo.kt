/*
 * Serializable store record; storeId and name have no defaults, and the other three default to
 * null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreFilterInfo(
    val storeId: String?,
    val name: String?,
    val country: String? = null,
    val label: String? = null,
    val sessionId: Long? = null
)
