/*
 * Bundles a refresh token, an access token and a User, all required.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedUser(
    val refreshToken: String,
    val accessToken: String,
    val user: User
)
