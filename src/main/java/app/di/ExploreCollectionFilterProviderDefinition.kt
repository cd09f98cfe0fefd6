/*
 * Creates a new ExploreCollectionFilterProviderImpl, which takes no dependencies, each time the
 * definition runs.
 */
package app.di

import app.explore.ExploreCollectionFilterProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val exploreCollectionFilterProviderDefinition: Scope.(ParametersHolder) -> Any = { it ->
    ExploreCollectionFilterProviderImpl()
}
