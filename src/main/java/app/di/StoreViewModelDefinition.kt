/*
 * Builds a StoreViewModel from eight dependencies resolved by type, seven repositories plus
 * remoteConfig, so each of them must be registered in the Koin graph.
 */
package app.di

import app.store.search.StoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val storeViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    StoreViewModel(
        doubleGoldStoreRepository = get(),
        collectionRepository = get(),
        productOfferRepository = get(),
        productRepository = get(),
        storeRepository = get(),
        userRepository = get(),
        settingsRepository = get(),
        remoteConfig = get()
    )
}
