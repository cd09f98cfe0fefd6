/*
 * Moshi model of an error payload: message, error and an optional nested response status.
 * toException converts it to GraphQLException.
 */
package com.ixdabex.honeyandroid.network.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLExceptionContainer(
    val message: String?,
    val error: String?,
    val exception: InnerException?
) {
    fun toException() =
        GraphQLException.from(this)

    @JsonClass(generateAdapter = true)
    data class InnerException(
        val response: Response
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        val status: Int
    )
}
