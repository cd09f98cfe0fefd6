/*
 * Moshi-mapped JSON shape: nullable message and error strings, plus an optional exception whose
 * required response holds an integer status.
 */
package com.ixdabex.honeyandroid.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLExceptionContainer(
    val message: String?,
    val error: String?,
    val exception: InnerException?
) {
    @JsonClass(generateAdapter = true)
    data class InnerException(
        val response: Response
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        val status: Int
    )
}
