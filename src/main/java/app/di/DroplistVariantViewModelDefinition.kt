package app.di

import droplist.DroplistVariantViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * variantId and requiresSync must be passed as parameters when the view model is requested.
 */
val droplistVariantViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    DroplistVariantViewModel(
        get(),
        get(),
        params.get(),
        params.get()
    )
}
