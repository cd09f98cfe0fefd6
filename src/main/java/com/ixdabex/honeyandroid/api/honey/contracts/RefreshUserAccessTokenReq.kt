/*
 * Request body holding a required token and an audience that defaults to empty.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshUserAccessTokenReq(val token: String, val audience: String = "")
