package app.di

import kotlinx.coroutines.CoroutineScope
import app.repository.ProductOfferRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher comes from Dispatchers.IO, not the scope. The other three arguments are
 * resolved by type.
 */
val productOfferRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    ProductOfferRepository(
        scope = CoroutineScope(Dispatchers.IO),
        honeyApi = get(),
        userRepository = get(),
        settingsRepository = get()
    )
}
