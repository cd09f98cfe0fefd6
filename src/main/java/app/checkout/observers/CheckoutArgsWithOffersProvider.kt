/*
 * Supplies Koin parameters for the checkout fragment, adding the product id and an offer cart
 * listener that forwards order id and cart to the JS bridge.
 */
package app.checkout.observers

import androidx.lifecycle.lifecycleScope
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal fun WebViewCheckoutFragment.checkoutArgsWithOffersProvider(): () -> ParametersHolder {
    // Each invocation builds a new offer cart listener.
    return {
        parametersOf(
            checkoutViewModel.storeId,
            checkoutViewModel.productId,
            binding.webView,
            lifecycleScope,
            offerCartListener(),
        )
    }
}
