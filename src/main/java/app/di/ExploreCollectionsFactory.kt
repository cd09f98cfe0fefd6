/*
 * Koin factory that builds a RewardIconSelector from the SearchHistory resolved in the scope, so
 * SearchHistory needs its own definition.
 */
package app.di

import app.reward.ui.RewardIconSelector
import app.repository.SearchHistory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExploreCollectionsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return RewardIconSelector(p1.get(SearchHistory::class) as SearchHistory)
    }
}
