package app.util2

import app.repository.SearchHistory
import org.koin.core.context.GlobalContext

/**
 * Resolves SearchHistory from global Koin on every read, never caching it.
 */
class KoinLazyValue : Lazy<SearchHistory> {

    override val value: SearchHistory
        get() = GlobalContext.get().get<SearchHistory>()

    override fun isInitialized(): Boolean = true
}
