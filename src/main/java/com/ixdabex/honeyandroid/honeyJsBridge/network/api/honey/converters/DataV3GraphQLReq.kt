package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.squareup.moshi.JsonClass as l_2

/**
 * Property names are the JSON keys the adapter writes.
 */
@l_2(generateAdapter = true)
data class DataV3GraphQLReq<out T> (
        val operationName : String,
        val operationVersion : Int,
        val variables: T) {
}
