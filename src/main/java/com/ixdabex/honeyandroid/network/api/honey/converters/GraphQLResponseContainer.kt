/*
 * Response envelope for a GraphQL call: data maps field names to values, and errors stays null
 * when the key is absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLResponseContainer<T>(
    val data: Map<String, T>?,
    val errors: List<GraphQLExceptionContainer>? = null
    )
