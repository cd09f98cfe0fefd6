/*
 * Supplies Koin parameters for the checkout fragment: store id, web view, lifecycle scope and a
 * bridge listener wrapping the fragment.
 */
package app.checkout.observers

import androidx.lifecycle.lifecycleScope
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal fun WebViewCheckoutFragment.checkoutArgsWithBridgeProvider(): () -> ParametersHolder {
    // Values are read each time the lambda runs, not at creation.
    return {
        parametersOf(
            checkoutViewModel.storeId,
            binding.webView,
            lifecycleScope,
            CheckoutBridgeListener(this),
        )
    }
}
