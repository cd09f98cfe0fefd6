/*
 * Creates a DroplistItemCollectionsViewModel from two positional get() calls, each typed by its
 * matching constructor parameter.
 */
package app.di

import droplist.DroplistItemCollectionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val droplistItemCollectionsViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    DroplistItemCollectionsViewModel(
        get(),
        get()
    )
}
