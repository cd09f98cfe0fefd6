/*
 * Builds a BelvaRenViewModel from two sources: its four repositories come from the Koin scope,
 * while productId, onProductSelected, onOfferClick and onErrorAction are read from the parameters
 * the caller supplies.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import belvaren.BelvaRenViewModel

val belvaRenViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    BelvaRenViewModel(
        doubleGoldStoreRepository = get(),
        productOfferRepository = get(),
        productRepository = get(),
        settingsRepository = get(),
        productId = params.get(),
        onProductSelected = params.get(),
        onOfferClick = params.get(),
        onErrorAction = params.get()
    )
}
