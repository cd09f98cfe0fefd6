/*
 * Creates a LoginViewModel whose searchApi is resolved by type from the scope.
 */
package app.di

import login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val loginViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    LoginViewModel(
        searchApi = get()
    )
}
