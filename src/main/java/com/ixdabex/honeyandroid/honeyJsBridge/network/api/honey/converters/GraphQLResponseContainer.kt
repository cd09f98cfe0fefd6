package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.GraphQLExceptionContainer
import com.squareup.moshi.JsonClass

/**
 * "errors" defaults to null when the key is absent. "data" may be null or empty.
 */
@JsonClass(generateAdapter = true)
data class GraphQLResponseContainer<T>(
        val data: Map<String, T>?,
        val errors: List<GraphQLExceptionContainer>? = null) {
}
