/*
 * Wraps a GraphQL response: a name-keyed map of results of type T and an optional error list.
 */
package com.ixdabex.honeyandroid.api.honey.converters

import com.ixdabex.honeyandroid.api.GraphQLExceptionContainer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLResponseContainer<T>(
        val data: Map<String, T>?,
        val errors: List<GraphQLExceptionContainer>? = null
)
