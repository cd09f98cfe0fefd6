/*
 * Email and password login request; audience falls back to a default when not given.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogUserInEmailReq(
        val email: String,
        val password: String,
        val audience: String = "d.auth.example")
