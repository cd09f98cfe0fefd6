/*
 * Builds a HoneyJsCoordinator for Koin from four values passed at the call site and four
 * collaborators resolved from the scope. Koin calls invoke with the requesting scope and the
 * parameter holder. Parameters are matched by their type rather than their position, so
 * parametersOf may list them in any order.
 */
package app.di3

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import app.data.CacheStore
import app.data.CdnRepository
import app.data.CouponSource
import app.data.StoreSource
import app.messages.ErrorMessages
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 and implementing Function2 over Scope and ParametersHolder lets
 * this singleton itself stand where Koin expects a definition block.
 */
internal object BridgeWebViewDefinition : Lambda<HoneyJsCoordinator>(2), Function2<Scope, ParametersHolder,HoneyJsCoordinator> {

    /**
     * Four values must be passed as parameters: store id, WebView, LifecycleCoroutineScope and listener. Each missing
     * one throws DefinitionParameterException naming its type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): HoneyJsCoordinator {
        // Every parameter check runs before the first scope lookup, so a call site that omits one
        // fails without resolving any collaborator.
        val storeId = p2.getOrNull<String>(String::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(String::class.java, StringBuilder("No value found for type '"), '\''))
        val webView = p2.getOrNull<WebView>(WebView::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(WebView::class.java, StringBuilder("No value found for type '"), '\''))
        val lifecycleOwner = p2.getOrNull<LifecycleCoroutineScope>(LifecycleCoroutineScope::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(LifecycleCoroutineScope::class.java, StringBuilder("No value found for type '"), '\''))
        val coordinatorListener = p2.getOrNull<HoneyJsCoordinator.CoordinatorListener>(HoneyJsCoordinator.CoordinatorListener::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(HoneyJsCoordinator.CoordinatorListener::class.java, StringBuilder("No value found for type '"), '\''))
        // The collaborators come from the scope's own definitions, so their lifetimes follow how
        // those types are registered.
        val storeSource = p1.get<StoreSource>()
        val cacheStore = p1.get<CacheStore>()
        val couponSource = p1.get<CouponSource>()
        val cdnRepository = p1.get<CdnRepository>()
        return HoneyJsCoordinator(
            storeId,
            webView,
            lifecycleOwner,
            coordinatorListener,
            storeSource,
            cacheStore,
            couponSource,
            cdnRepository
        )
    }
}
