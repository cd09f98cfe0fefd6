/*
 * Builds DoubleGoldStoreRepository, imported here under the alias DoubleGoldRepository, from one
 * scope-resolved constructor argument.
 */
package app.di

import app.repository.DoubleGoldStoreRepository as DoubleGoldRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val doubleGoldRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    DoubleGoldRepository(get())
}
