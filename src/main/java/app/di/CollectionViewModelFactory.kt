/*
 * Koin factory that builds a DirectoryStoreListViewModel from the StoreDirectoryApi, SearchHistory
 * and RewardIconSelector resolved in the scope. The parameters are unused, and each dependency
 * needs its own definition in the graph.
 */
package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.ralmeto.DirectoryStoreListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CollectionViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return DirectoryStoreListViewModel(
            p1.get(StoreDirectoryApi::class) as StoreDirectoryApi, p1.get(SearchHistory::class) as SearchHistory, p1.get(RewardIconSelector::class) as RewardIconSelector)
    }
}
