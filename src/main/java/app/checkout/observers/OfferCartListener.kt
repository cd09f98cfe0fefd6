package app.checkout.observers

import com.ixdabex.honeyandroid.honeyJsBridge.offers.OffersCoordinator.OffersCoordinatorListener
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

/**
 * Forwards the order id and the offer cart to the fragment's JS bridge, if any.
 */
internal fun WebViewCheckoutFragment.offerCartListener(): OffersCoordinatorListener {
    return object : OffersCoordinatorListener {
        /**
         * With no jsBridge, the order id is dropped, not buffered.
         */
        override fun onOrderId(orderId: String) {
            jsBridge?.checkoutId = orderId
        }

        /**
         * With no jsBridge, the cart update is lost and not replayed later.
         */
        override fun onCartUpdated(cart: OfferCart) {
            jsBridge?.offerCart = cart
        }
    }
}
