package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.resource

/**
 * Status of a [Resource].
 */
enum class Status {
    SUCCESS,
    ERROR,
    /**
     * Only LOADING is always built with neither data nor message.
     */
    LOADING
}
