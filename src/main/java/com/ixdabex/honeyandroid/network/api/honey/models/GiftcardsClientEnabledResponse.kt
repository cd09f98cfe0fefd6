/*
 * Holds the enabled flag, which is false when the key is absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsClientEnabledResponse(
    val enabled: Boolean? = false,
)
