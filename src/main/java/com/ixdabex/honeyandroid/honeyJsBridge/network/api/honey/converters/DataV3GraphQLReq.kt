/*
 * Request envelope naming a GraphQL operation, its version, and the typed variables sent with it.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataV3GraphQLReq<out T> (
        val operationName : String,
        val operationVersion : Int,
        val variables: T) {
}
