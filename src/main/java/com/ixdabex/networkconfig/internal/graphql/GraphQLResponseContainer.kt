/*
 * GraphQL reply with optional named data entries and an optional error list.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphQLResponseContainer<T>(
  val data: Map<String, T?>?,
  val errors: List<GraphQLExceptionContainer>? = null
)
