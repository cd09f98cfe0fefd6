/*
 * Fetches the runner script once and returns the kept text on later calls; every failure is
 * returned as ResultWrapper.Error rather than thrown.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.CdnApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import logging.Logger2

/** Loads the find-savings runner script from the CDN, kept once loaded. */
class CdnRepository {
    /**
     * Set only after a successful response with a body; an error leaves it null, so the next call
     * fetches again.
     */
    private var cachedVimScript: String? = null

    suspend fun loadVimScript(): ResultWrapper<String> = try {
        cachedVimScript?.let { ResultWrapper.Success(it) } ?: run {
            val response = CdnApi.cdnDataService.getVimRunner()
            val body = response.body()?.string()
            // An empty body is still non-null, so it counts as success and is kept.
            if (response.isSuccessful && body != null) {
                cachedVimScript = body
                ResultWrapper.Success(body)
            } else {
                // The message is the error body's text, or empty when there is none.
                ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
            }
        }
    } catch (t: Throwable) {
        Logger2.error(t)
        ResultWrapper.Error(t)
    }
}
