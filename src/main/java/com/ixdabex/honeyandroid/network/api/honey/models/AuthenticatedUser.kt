package com.ixdabex.honeyandroid.network.api.honey.models

import f.t.a.m

@m(generateAdapter = true)
data class AuthenticatedUser(
    val refreshToken: String,
    val accessToken: String,
    val user: User
)
