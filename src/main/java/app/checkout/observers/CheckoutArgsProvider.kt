package app.checkout.observers

import androidx.lifecycle.lifecycleScope
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Creates the Koin parameters (store id, web view, scope) for [WebViewCheckoutFragment].
 */
internal fun WebViewCheckoutFragment.checkoutArgsProvider(): () -> ParametersHolder {
    // Values are read each time Koin invokes the lambda, not when it is created. The order must
    // match the positional parameters the definition expects.
    return {
        parametersOf(
            checkoutViewModel.storeId,
            binding.webView,
            lifecycleScope,
        )
    }
}
