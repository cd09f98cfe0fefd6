/*
 * Builds an OffersCoordinator for Koin by combining values passed at the call site with three
 * repositories resolved from the scope. Koin calls invoke with the requesting scope and the
 * parameter holder. Values are picked out by their type, so parametersOf may list them in any
 * order.
 */
package app.di3

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import app.data.CheckoutInfoRepository
import app.data.OffersRepository
import app.data.StoreSource
import app.messages.ErrorMessages
import com.ixdabex.honeyandroid.honeyJsBridge.offers.OffersCoordinator
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder lets the object itself be registered
 * where Koin expects a definition block.
 */
internal object OffersBridgeDefinition : Function2<Scope, ParametersHolder, OffersCoordinator>, Lambda<OffersCoordinator>(2) {

    /**
     * Required parameters are store id, WebView, LifecycleCoroutineScope and the listener; a missing one throws
     * DefinitionParameterException.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OffersCoordinator {
        val storeId = p2.getOrNull<String>(String::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(String::class.java, StringBuilder("No value found for type '"), '\''))
        // Optional parameter: first Set among the values, or an empty set
        val trackedPages = p2.values.firstNotNullOfOrNull { it as? Set<String> } ?: emptySet()
        val webView = p2.getOrNull<WebView>(WebView::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(WebView::class.java, StringBuilder("No value found for type '"), '\''))
        val lifecycleOwner = p2.getOrNull<LifecycleCoroutineScope>(LifecycleCoroutineScope::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(LifecycleCoroutineScope::class.java, StringBuilder("No value found for type '"), '\''))
        val coordinatorListener = p2.getOrNull<OffersCoordinator.OffersCoordinatorListener>(OffersCoordinator.OffersCoordinatorListener::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(OffersCoordinator.OffersCoordinatorListener::class.java, StringBuilder("No value found for type '"), '\''))
        // The repositories are resolved only after every parameter passes its check, so a bad call
        // fails before any of them is looked up.
        val offersRepository = p1.get<OffersRepository>()
        val storeSource = p1.get<StoreSource>()
        val repository = p1.get<CheckoutInfoRepository>()
        return OffersCoordinator(
            storeId,
            trackedPages,
            webView,
            lifecycleOwner,
            coordinatorListener,
            offersRepository,
            storeSource,
            repository
        )
    }
}
