/*
 * Creates a SearchRepository with the honey API, user repository and local user preferences
 * repository, all resolved from the Koin scope.
 */
package app.di

import app.repository.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val searchRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    SearchRepository(
        honeyApi = get(),
        userRepository = get(),
        localUserPreferencesRepository = get()
    )
}
