/*
 * Fetches trending items from the repository's product API, sending limit inside a TrendingReq.
 */
package app.repository

import com.ixdabex.honeyandroid.api.honey.contracts.TrendingReq

class TrendingFetchJob(
    private val repository: SearchRepository,
    private val limit: Int,
) {

    suspend fun fetch() = repository.api.productApi().getTrending(TrendingReq(limit))
}
