/*
 * Holds one nullable store, read and written by HoneyGoldPayoutGiftJsonAdapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyGoldPayoutGift(val store: HoneyGoldStore?)
