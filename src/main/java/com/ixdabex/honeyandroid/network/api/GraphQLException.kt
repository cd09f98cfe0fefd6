/*
 * Exception built from a server error payload. Its base message is prefixed with
 * "GraphQLException: ".
 */
package com.ixdabex.honeyandroid.network.api

data class GraphQLException(
    override val message: String?,
    val error: String?
) : Exception("GraphQLException: $message") {

    companion object {
        /**
         * Only message and error are copied, so the nested status is dropped.
         */
        fun from(e: GraphQLExceptionContainer) =
            GraphQLException(message = e.message, error = e.error)
    }
}
