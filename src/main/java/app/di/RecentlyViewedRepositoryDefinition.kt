/*
 * Builds a RecentlyViewedRepository; unlike ProductOfferRepository, its scope argument comes from
 * the Koin scope, as do its other two dependencies.
 */
package app.di

import app.repository.RecentlyViewedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val recentlyViewedRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    RecentlyViewedRepository(
        scope = get(),
        honeyApi = get(),
        userRepository = get()
    )
}
