/*
 * Exception carrying a message and an error string; its own text prefixes the message with
 * "GraphQLException: ".
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

data class GraphQLException(override val message: String?, val error: String?) : Exception("GraphQLException: $message") {
    companion object {
        fun from(e: GraphQLExceptionContainer): GraphQLException {
            return GraphQLException(e.message, e.error)
        }
    }
}
