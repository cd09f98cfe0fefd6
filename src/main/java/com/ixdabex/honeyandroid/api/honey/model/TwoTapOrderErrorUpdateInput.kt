/*
 * Holds seenAt, dismissedAt and status values, each of which may be null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoTapOrderErrorUpdateInput(
    val seenAt: Long?,
    val dismissedAt: Long?,
    val status: String?
)
