package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

/**
 * Contains refresh, access token pair and logged user
 */
@JsonClass(generateAdapter = true)
data class AuthenticatedUser(
        val refreshToken: String,
        val accessToken: String,
        val user: User
)
