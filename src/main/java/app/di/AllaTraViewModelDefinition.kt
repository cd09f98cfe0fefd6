package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import allatra.AllaTraViewModel

/**
 * All seven dependencies come from the scope, so every one must be registered or creation fails.
 */
val allaTraViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    AllaTraViewModel(
        userRepository = get(),
        storeDirectoryApi = get(),
        shoppingCache = get(),
        userPreferences = get(),
        searchHistory = get(),
        allaTra = get(),
        rewardIconSelector = get()
    )
}
