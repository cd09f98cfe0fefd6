/*
 * Request body sent for each GraphQL call: operation name, version and variables.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(generateAdapter = true)
data class DataV3GraphQLReq<T>(
    val operationName: String, val operationVersion: Int, val variables: T
)
