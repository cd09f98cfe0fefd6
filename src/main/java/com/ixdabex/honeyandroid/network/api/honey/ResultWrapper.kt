/*
 * Holds an outcome as Success or Error; check isError, since error and result can both be null
 * either way.
 */
package com.ixdabex.honeyandroid.network.api.honey

sealed class ResultWrapper<out T> {
    val isError: Boolean
        get() = this is Error
    val error: Throwable?
        get() = (this as? Error)?.throwable
    val result: T?
        get() = (this as? Success)?.value

    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class Error(val throwable: Throwable?) : ResultWrapper<Nothing>()
}
