package app.di

import kotlinx.coroutines.CoroutineScope
import app.repository.ProductOfferRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers as m0_2

/**
 * The dispatcher comes from dispatcherFor(m0_2.a), not the scope. The other three arguments are
 * resolved by type.
 */
val productOfferRepositoryDefinition: Scope.(ParametersHolder) -> Any = { it ->
    ProductOfferRepository(
        scope = CoroutineScope(m0_2.IO),
        honeyApi = get(),
        userRepository = get(),
        settingsRepository = get()
    )
}
