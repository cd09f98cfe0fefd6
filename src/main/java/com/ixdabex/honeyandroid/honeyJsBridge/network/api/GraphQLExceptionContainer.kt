/*
 * Moshi-decoded error payload holding message, error and a nested exception whose response has an
 * integer status; toException keeps only message and error.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLExceptionContainer(val message: String?, val error: String?, val exception: InnerException?) {
    @JsonClass(generateAdapter = true)
    data class InnerException(val response: Response)

    @JsonClass(generateAdapter = true)
    data class Response(val status: Int)

    fun toException(): GraphQLException {
        return GraphQLException.from(this)
    }
}
