/*
 * Creates an AllaTraViewModel from seven dependencies, each resolved by type from the Koin scope;
 * the parameters holder it receives is not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import allatra.AllaTraViewModel

val allaTraViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    AllaTraViewModel(
        userRepository = get(),
        storeRepository = get(),
        recentlyViewedRepository = get(),
        settingsRepository = get(),
        localUserPreferencesRepository = get(),
        updatesRepository = get(),
        legalResourceProvider = get()
    )
}
