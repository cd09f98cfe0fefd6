package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2
import store.followed.StoresFollowedViewModel

object OffersViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds StoresFollowedViewModel; arguments follow constructor order, StoreDirectoryApi
        // first, then SearchHistory.
        return StoresFollowedViewModel(
            p1.get(StoreDirectoryApi::class) as StoreDirectoryApi, p1.get(SearchHistory::class) as SearchHistory)
    }
}
