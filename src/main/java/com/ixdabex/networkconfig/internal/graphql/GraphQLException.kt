/*
 * Exception carrying the message and error text of a GraphQL failure.
 */
package com.ixdabex.networkconfig.internal.graphql

data class GraphQLException(override val message: String?, val error: String?) :
  Exception("${message}GraphQLException: ")
