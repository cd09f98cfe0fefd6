/*
 * Declares the Koin dependency graph. Data sources, caches and repositories are singletons shared
 * app-wide, while services, the checkout view model and the coordinators are factories built anew
 * on each request. Each get() is resolved by the parameter's type from the loaded modules, so
 * every requested type needs a binding or resolution fails at runtime. The two coordinator
 * factories take a HoneyJsCoordinator from the caller at request time instead of from the graph.
 */
package app.di3

import app.data.AuthStateHolder
import app.data.CacheStore
import app.data.CdnRepository
import app.data.CheckoutInfoRepository
import app.data.CouponSource
import app.data.CreditPresentmentSource
import app.data.GoldSource
import app.data.OffersRepository
import app.data.ProductCache
import app.data.ProductSource
import app.data.StoreRateCache
import app.data.StoreSource
import app.norbera.CheckoutViewModel
import app.norbera.NorbeRaService
import app.norbera.StoreService
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import com.ixdabex.honeyandroid.honeyJsBridge.offers.OffersCoordinator
import org.koin.dsl.module
import up.a0_2

object AppModule {

    val appModule = module {
        single { a0_2() }
        // The coroutineScope argument is looked up in the graph by its type, so a scope binding
        // must exist when HoneyApi is first requested.
        single { HoneyApi(coroutineScope = get()) }
        single { VimApi(coroutineScope = get()) }
        single { StoreSource(get()) }
        single { ProductSource(get()) }
        single { StoreRateCache(get(), get()) }
        single { OffersRepository(get(), get()) }
        single { CdnRepository(get()) }
        single { CheckoutInfoRepository() }
        single { GoldSource(get()) }
        single { AuthStateHolder() }
        single { CreditPresentmentSource(get(), get()) }
        single { CouponSource(get(), get(), get()) }
        // These explicit arguments equal Koin's defaults, so this singleton is still built lazily
        // on its first request.
        single(qualifier = null, createdAtStart = false) {
            CacheStore(get(), get())
        }
        single { ProductCache(get(), get()) }
        factory {
            StoreService(
                get(),
                get()
            )
        }
        factory {
            CheckoutViewModel(
                get(),
                get()
            )
        }
        factory {
            NorbeRaService(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { HoneyJsCoordinator(get()) }
        // The caller passes the coordinator, for example with parametersOf(coordinator), so this
        // detector shares the caller's instance rather than a fresh factory-built one.
        factory { (coordinator: HoneyJsCoordinator) ->
            CheckoutDetectionCoordinator(
                coordinator,
                get(),
                get()
            )
        }
        factory { (coordinator: HoneyJsCoordinator) ->
            OffersCoordinator(
                coordinator,
                get(),
                get()
            )
        }
    }
}
