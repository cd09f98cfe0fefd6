package app.cyrivik

import app.network.Result

/** Invokes [block] and wraps its outcome, value or thrown error, in a [Result]. */
internal suspend fun safeApiCall(block: suspend () -> Any): Result<Any> =
    try {
        // Every Throwable is caught, including cancellation, so nothing thrown by block escapes.
        Result.Success(block())
    } catch (e: Throwable) {
        Result.Error(e)
    }
