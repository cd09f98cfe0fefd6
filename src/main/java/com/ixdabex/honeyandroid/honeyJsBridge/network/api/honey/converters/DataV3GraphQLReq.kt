package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import em.l_2

/**
 * Property names are the JSON keys the adapter writes.
 */
@l_2(generateAdapter = true)
data class DataV3GraphQLReq<out T> (
        val operationName : String,
        val operationVersion : Int,
        val variables: T) {
}
