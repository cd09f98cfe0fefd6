package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import belvaren.BelvaRenViewModel

/**
 * Four values come from the caller's parameters and four from the scope. Omitting a parameter
 * fails at creation.
 */
val belvaRenViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    BelvaRenViewModel(
        doubleGoldRepository = get(),
        followedStoresSource = get(),
        storeApi = get(),
        userPreferences = get(),
        productId = params.get(),
        getProductImageUrl = params.get(),
        getStoresForDropImageUrls = params.get(),
        selectedStoresProvider = params.get()
    )
}
