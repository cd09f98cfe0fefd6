/*
 * Collects the search provider's history flow, so every emission makes Collector refetch config.
 */
package app.ui2

import app.repository.SearchHistory
import com.ixdabex.honeyandroid.HoneyApplication

internal suspend fun HoneyApplication.observeLocalChange() {
    val repository: SearchHistory = searchProvider
    repository.observeHistory().collect(Collector)
}
