package app.di

import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.ralmeto.DirectoryStoreListViewModel
import gr.a_2
import org.koin.core.scope.Scope as f_2

object CollectionViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds DirectoryStoreListViewModel; argument order must match its constructor: directory
        // API, search history, icon selector.
        return DirectoryStoreListViewModel(
            p1.a(null, StoreDirectoryApi::class, null) as StoreDirectoryApi, p1.a(null,
                SearchHistory::class, null) as SearchHistory, p1.a(null, RewardIconSelector::class, null) as RewardIconSelector)
    }
}
