/*
 * Holds one required email string, converted by ResetPasswordReqJsonAdapter.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordReq(
        val email: String
)
