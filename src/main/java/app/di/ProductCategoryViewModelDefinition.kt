/*
 * Builds a ProductCategoryViewModel from two positional get() calls, each typed by its constructor
 * parameter.
 */
package app.di

import app.category.filter.ProductCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val productCategoryViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    ProductCategoryViewModel(
        get(),
        get()
    )
}
