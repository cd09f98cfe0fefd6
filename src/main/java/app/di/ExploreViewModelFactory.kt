/*
 * Koin factory that builds an ExploreViewModel from eight dependencies resolved in the scope by
 * class and cast. They are DoubleGoldStoreRepository, CollectionRepository, FollowedStoresSource,
 * UserRepository, UserPreferences, SearchHistory, RemoteConfigManager2 and RewardIconSelector.
 * Every one needs a definition in the same graph, and they are passed in constructor order. The
 * parameters holder is ignored.
 */
package app.di

import app.repository.DoubleGoldStoreRepository
import app.repository.CollectionRepository
import app.repository.FollowedStoresSource
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository
import app.reward.ui.RewardIconSelector
import app.ui.explore.ExploreViewModel
import app.util2.RemoteConfigManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExploreViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ExploreViewModel(p1.get(DoubleGoldStoreRepository::class) as DoubleGoldStoreRepository,
            p1.get(CollectionRepository::class) as CollectionRepository, p1.get(FollowedStoresSource::class) as FollowedStoresSource,
            p1.get(UserRepository::class) as UserRepository, p1.get(UserPreferences::class) as UserPreferences,
            p1.get(SearchHistory::class) as SearchHistory, p1.get(RemoteConfigManager2::class) as RemoteConfigManager2,
            p1.get(RewardIconSelector::class) as RewardIconSelector)
    }
}
