/*
 * Builds a SortFilterCategoryViewModel from two positional get() calls, each typed by its
 * constructor parameter.
 */
package app.di

import app.category.filter.SortFilterCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val sortFilterCategoryViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    SortFilterCategoryViewModel(
        get(),
        get()
    )
}
