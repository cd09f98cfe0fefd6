/*
 * One GraphQL error entry: optional message and error text, and an optional nested exception
 * holding a response status.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLExceptionContainer(
  val message: String?,
  val error: String?,
  val exception: InnerException?
) {
  @JsonClass(generateAdapter = true)
  data class Response(val status: Int)

  @JsonClass(generateAdapter = true)
  data class InnerException(val response: Response)
}
