package app.repository

import app.store2.UserFragment
import kotlinx.coroutines.CoroutineScope

/**
 * As a suspend function of CoroutineScope, it fits wherever such a lambda is expected.
 */
class RecentlyViewedObserver(
    private val recentlyViewedRepository: RecentlyViewedRepository
) : suspend (CoroutineScope) -> Unit {
    // Re-syncs the recently viewed items every time the observed value emits.
    override suspend fun invoke(scope: CoroutineScope) {
        y8.a_2.d(ab.b_2.A(recentlyViewedRepository.liveData.observe())).collect { _: UserFragment ->
            recentlyViewedRepository.syncRecentlyViewed()
        }
    }
}
