/*
 * Builds GlobalSearchLogic from three positional dependencies, each typed by its constructor
 * parameter.
 */
package app.di

import app.search2.GlobalSearchLogic
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val globalSearchLogicDefinition: Scope.(ParametersHolder) -> Any = { it ->
    GlobalSearchLogic(
        get(),
        get(),
        get()
    )
}
