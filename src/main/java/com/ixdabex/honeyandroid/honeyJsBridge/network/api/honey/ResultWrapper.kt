package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

/**
 * Holds either a successful result value or an error.
 **/
sealed class ResultWrapper<out T> {
	data class Success<T>(val value: T) : ResultWrapper<T>()
	/**
	 * throwable may be null, so isError can be true while error is null.
	 */
	data class Error(val throwable: Throwable?) : ResultWrapper<Nothing>()

	val isError: Boolean
		get() = this is Error

	val error: Throwable?
		get() = (this as? Error)?.throwable
	/**
	 * Also null for a Success holding null; check isError to tell them apart.
	 */
	val result: T?
		get() = (this as? Success<T>)?.value
}
