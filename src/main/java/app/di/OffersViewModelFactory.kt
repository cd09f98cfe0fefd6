/*
 * Koin factory that builds a StoresFollowedViewModel from the StoreDirectoryApi and SearchHistory
 * resolved in the scope, in constructor order, ignoring the parameters.
 */
package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.followed.StoresFollowedViewModel

object OffersViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return StoresFollowedViewModel(
            p1.get(StoreDirectoryApi::class) as StoreDirectoryApi, p1.get(SearchHistory::class) as SearchHistory)
    }
}
