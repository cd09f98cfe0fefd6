/*
 * Koin factory lambda that builds an AllaTraRepository; its three dependencies are resolved by
 * type from the scope.
 */
package app.di

import app.repository.AllaTraRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val allaTraRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    AllaTraRepository(userRepository = get(), honeyApi = get(), externalScope = get())
}
