/*
 * Builds UserSettingsViewModel2, which adds the local user preferences and AllaTra repositories to
 * the user and settings repositories that UserSettingsViewModel takes.
 */
package app.di

import app.ui2.UserSettingsViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val userSettingsViewModel2Definition: Scope.(ParametersHolder) -> Any = { it ->
    UserSettingsViewModel2(
        userRepository = get(),
        settingsRepository = get(),
        localUserPreferencesRepository = get(),
        allaTraRepository = get()
    )
}
