/*
 * Holds a user's optional total of savings found, null when absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSavings(
    val totalSavingsFound: Int? = null
)
