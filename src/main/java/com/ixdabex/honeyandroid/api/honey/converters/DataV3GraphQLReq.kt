/*
 * Holds the GraphQL request body: an operation name, its version number and a variables payload of
 * any type.
 */
package com.ixdabex.honeyandroid.api.honey.converters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataV3GraphQLReq<T>(
        val operationName: String,
        val operationVersion: Int,
        val variables: T)
