package app.cyrivik

import app.network.Result

/** Invokes [block] and wraps its outcome, value or thrown error, in a [Result]. */
internal suspend fun <T> CyriVikServices.safeApiCall(block: suspend () -> T): Result<T> =
    try {
        // Every Throwable is caught, including cancellation, so nothing thrown by block escapes.
        Result.Success(block())
    } catch (e: Throwable) {
        Result.Failure(e)
    }
