/*
 * Creates a DroplistSharedViewModel from three positional get() calls, each typed by its
 * constructor parameter.
 */
package app.di

import droplist.DroplistSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val droplistSharedViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    DroplistSharedViewModel(
        get(),
        get(),
        get()
    )
}
