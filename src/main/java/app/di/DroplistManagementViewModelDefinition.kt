/*
 * Creates a DroplistManagementViewModel from two positional get() calls, typed by constructor
 * parameter inference.
 */
package app.di

import droplist.DroplistManagementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val droplistManagementViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    DroplistManagementViewModel(
        get(),
        get()
    )
}
