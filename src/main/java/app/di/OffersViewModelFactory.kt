package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import gr.a_2
import org.koin.core.scope.Scope as f_2
import store.followed.StoresFollowedViewModel

object OffersViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds StoresFollowedViewModel; arguments follow constructor order, StoreDirectoryApi
        // first, then SearchHistory.
        return StoresFollowedViewModel(
            p1.a(null, StoreDirectoryApi::class, null) as StoreDirectoryApi, p1.a(null,
                SearchHistory::class, null) as SearchHistory)
    }
}
