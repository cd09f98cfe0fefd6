package app.di

import app.reward.ui.RewardIconSelector
import app.repository.SearchHistory
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object ExploreCollectionsFactory : Function2<f_2, a_2, Any> {
    /**
     * Builds a RewardIconSelector from the SearchHistory returned by p1.a; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: f_2, p2: a_2): Any {
        return RewardIconSelector(p1.get(SearchHistory::class) as SearchHistory)
    }
}
