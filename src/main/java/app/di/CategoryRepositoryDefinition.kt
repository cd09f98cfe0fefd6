/*
 * Creates a CategoryRepositoryImpl with its user repository and honey API resolved from the scope.
 */
package app.di

import app.repository.CategoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val categoryRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    CategoryRepositoryImpl(userRepository = get(), honeyApi = get())
}
