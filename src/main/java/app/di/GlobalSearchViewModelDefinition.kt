/*
 * Builds GlobalSearchViewModel from five positional get() calls, each typed by inference from its
 * constructor parameter.
 */
package app.di

import app.search2.GlobalSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val globalSearchViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    GlobalSearchViewModel(
        get(), get(), get(), get(),
        get()
    )
}
