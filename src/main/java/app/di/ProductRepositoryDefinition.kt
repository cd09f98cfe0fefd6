/*
 * Builds a ProductRepository from the API, user repository and local user preferences repository,
 * all resolved by type.
 */
package app.di

import app.repository.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val productRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    ProductRepository(api = get(), userRepository = get(), localUserPreferencesRepository = get())
}
