/*
 * Builds a CheckoutDetectionCoordinator for Koin from three values passed at the call site plus a
 * HoneyApiBridge taken from the scope. Koin calls invoke with the requesting scope and the
 * parameter holder. Each parameter is found by its type, so the order in parametersOf does not
 * matter.
 */
package app.di3

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import app.data.HoneyApiBridge
import app.messages.ErrorMessages
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionCoordinator
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutDetectionDefinition : Lambda<CheckoutDetectionCoordinator>(2), Function2<Scope, ParametersHolder, CheckoutDetectionCoordinator> {

    /**
     * Store id, WebView and LifecycleCoroutineScope must be passed as parameters; each absent one throws
     * DefinitionParameterException.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutDetectionCoordinator {
        // All three parameter checks run before the scope lookup, so a missing one fails without
        // resolving HoneyApiBridge.
        val storeId = p2.getOrNull<String>(String::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(String::class.java, StringBuilder("No value found for type '"), '\''))
        val webView = p2.getOrNull<WebView>(WebView::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(WebView::class.java, StringBuilder("No value found for type '"), '\''))
        val lifecycleOwner = p2.getOrNull<LifecycleCoroutineScope>(LifecycleCoroutineScope::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(LifecycleCoroutineScope::class.java, StringBuilder("No value found for type '"), '\''))
        // Taken from the scope, so call sites need not supply it.
        val honeyApiBridge = p1.get<HoneyApiBridge>()
        return CheckoutDetectionCoordinator(
            storeId,
            webView,
            lifecycleOwner,
            honeyApiBridge
        )
    }
}
