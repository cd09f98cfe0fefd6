package app.cyrivik

import app.network.Result
import kotlin.coroutines.cancellation.CancellationException

/** Invokes [block] and wraps its outcome, value or thrown error, in a [Result]. */
internal suspend fun <T> CyriVikServices.safeApiCall(block: suspend () -> T): Result<T> =
    try {
        // Every Throwable except cancellation is caught, so only cancellation thrown by block escapes.
        Result.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Failure(e)
    }
