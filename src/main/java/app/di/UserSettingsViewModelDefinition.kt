/*
 * Creates UserSettingsViewModel with only the user and settings repositories, both resolved by
 * type from the scope.
 */
package app.di

import app.ui2.UserSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val userSettingsViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    UserSettingsViewModel(
        userRepository = get(),
        settingsRepository = get()
    )
}
