package app.di

import app.ui.country.CountrySettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves localUserPreferencesRepository by type from the scope. The parameters holder is never read.
 */
val countrySettingsViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    CountrySettingsViewModel(
        localUserPreferencesRepository = get()
    )
}
