/*
 * Pairs a refresh token and an access token with a User; none of the three may be null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedUser(
    val refreshToken: String,
    val accessToken: String,
    val user: User,
)
