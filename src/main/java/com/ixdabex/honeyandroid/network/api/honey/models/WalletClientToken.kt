/*
 * Holds a single non-null client token string, read and written as JSON by its Moshi adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletClientToken(
    val clientToken: String
)
