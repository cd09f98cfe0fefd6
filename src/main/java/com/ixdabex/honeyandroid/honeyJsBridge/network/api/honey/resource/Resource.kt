/*
 * Wraps a result of type T with a Status: success carries data, error carries a message and
 * optional data, and loading carries neither.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.resource

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
