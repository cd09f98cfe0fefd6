package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.ralmeto.DirectoryStoreListViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object CollectionViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds DirectoryStoreListViewModel; argument order must match its constructor: directory
        // API, search history, icon selector.
        return DirectoryStoreListViewModel(
            p1.get(StoreDirectoryApi::class) as StoreDirectoryApi, p1.get(SearchHistory::class) as SearchHistory, p1.get(RewardIconSelector::class) as RewardIconSelector)
    }
}
