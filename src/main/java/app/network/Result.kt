package app.network

import app.collections2.s_2

sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    /**
     * The value list defaults to empty.
     */
    data class Error<R>(val throwable: Throwable?, val value: List<R> = listOf()) : Result<R>()
    /**
     * Null for Success, and for an Error built without a throwable.
     */
    val error: Throwable?
        get() = (this as? Error)?.throwable

    val valueOrFirst: T?
        get() = when (this) {
            is Success -> this.value
            is Error -> s_2.j1(this.value)
        }
}
