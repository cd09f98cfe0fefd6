/*
 * Builds a NewDroplistCollectionViewModel from two dependencies resolved from the scope by
 * inferred constructor types.
 */
package app.di

import app.droplist.newcollection.NewDroplistCollectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val newDroplistCollectionViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    NewDroplistCollectionViewModel(get(), get())
}
