/*
 * Turns the user state LiveData into a Flow, drops repeated equal values and calls the recently
 * viewed update on each value that remains.
 */
package app.repository

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import app.store2.UserFragment
import kotlinx.coroutines.CoroutineScope

class RecentlyViewedObserver(
    private val recentlyViewedRepository: RecentlyViewedRepository
) : suspend (CoroutineScope) -> Unit {
    // Re-syncs the recently viewed items every time the observed value emits.
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the calling coroutine runs.
        recentlyViewedRepository.userRepository.observeUserState().distinctUntilChanged().asFlow().collect { _: UserFragment? ->
            recentlyViewedRepository.update()
        }
    }
}
