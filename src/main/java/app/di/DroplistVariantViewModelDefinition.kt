package app.di

import droplist.DroplistVariantViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * storeId and isMarketProduct must be passed as parameters when the view model is requested.
 */
val droplistVariantViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    DroplistVariantViewModel(
        dataSource = get(),
        userRepository = get(),
        storeId = params.get(),
        isMarketProduct = params.get()
    )
}
