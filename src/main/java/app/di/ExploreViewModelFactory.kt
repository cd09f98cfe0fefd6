package app.di

import app.repository.DoubleGoldStoreRepository
import app.repository.ExploreRepository
import app.repository.FollowedStoresSource
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository
import app.reward.ui.RewardIconSelector
import app.ui.explore.ExploreViewModel
import app.util2.RemoteConfigManager2
import gr.a_2
import org.koin.core.scope.Scope as f_2

object ExploreViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds ExploreViewModel from eight values returned by p1.a, passed in constructor order;
        // any mismatched type fails the cast with ClassCastException.
        return ExploreViewModel(p1.a(null, DoubleGoldStoreRepository::class, null) as DoubleGoldStoreRepository,
            p1.a(null, ExploreRepository::class, null) as ExploreRepository, p1.a(null,
                FollowedStoresSource::class, null) as FollowedStoresSource,
            p1.a(null, UserRepository::class, null) as UserRepository, p1.a(null, UserPreferences::class,
                null) as UserPreferences,
            p1.a(null, SearchHistory::class, null) as SearchHistory, p1.a(null, RemoteConfigManager2::class,
                null) as RemoteConfigManager2,
            p1.a(null, RewardIconSelector::class, null) as RewardIconSelector)
    }
}
