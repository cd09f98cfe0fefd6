/*
 * Exception pairing a nullable message with a nullable error string.
 */
package com.ixdabex.honeyandroid.api

data class GraphQLException(
    override val message: String?,
    val error: String?

) : Exception("GraphQLException: $message")
