/*
 * Builds a StoreCouponsViewModel: storeId and onStoreSelected come from caller-supplied
 * parameters, while both repositories and the legal resource provider come from the scope.
 */
package app.di

import app.store.coupons.StoreCouponsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val storeCouponsViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    StoreCouponsViewModel(
        storeId = params.get(),
        onStoreSelected = params.get(),
        doubleGoldStoreRepository = get(),
        storeRepository = get(),
        legalResourceProvider = get()
    )
}
