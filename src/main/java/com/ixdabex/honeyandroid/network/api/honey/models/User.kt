/*
 * Holds a required, non-null user id that Moshi reads and writes as JSON.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(val userId: String)
