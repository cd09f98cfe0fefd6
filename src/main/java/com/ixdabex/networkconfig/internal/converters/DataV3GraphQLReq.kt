/*
 * Request body holding a GraphQL operation's name, version and typed variables.
 */
package com.ixdabex.networkconfig.internal.converters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataV3GraphQLReq<T>(
    val operationName: String,
    val operationVersion: Int,
    val variables: T
)
