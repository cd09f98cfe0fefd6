/*
 * Pairs a Status with optional data and message; the factories set them, success carrying no
 * message and loading carrying neither data nor message.
 */
package com.ixdabex.honeyandroid.network.api.honey.resource

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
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
