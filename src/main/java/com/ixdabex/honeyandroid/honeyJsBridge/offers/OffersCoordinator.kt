/*
 * Connects the offers JavaScript running in a WebView to the app. Construction builds two script
 * coordinators on the same WebView and passes itself to a messaging handler, whose events arrive
 * through the overrides below. onPageDetected injects the offers scripts. When the page later
 * reports that it is initialized, offers or checkout info start depending on the
 * pageDetectionResult flags. Those flags must be set before that report, or nothing starts. Cart
 * contents and order IDs coming from the JS are mapped and handed to the listener.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionConfig
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.OffersCartContents
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCartProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.CheckoutInfoRepository
import app.data.OffersRepository
import app.data.StoreSource

/**
 * Maintain the bulk of the Offers pipeline, which is basically an event loop.
 * Events are sent from the Offers JS through the [OffersWebMessagingHandler] to this coordinator,
 * which runs the corresponding JS.
 */
internal class OffersCoordinator(
    val storeId: String,
    val trackedUrls: Set<String>,
    webView: WebView,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val listener: OffersCoordinatorListener,
    offersRepository: OffersRepository,
    storeRepository: StoreSource,
    checkoutInfoRepository: CheckoutInfoRepository,
) : OffersWebMessagingHandler.Listener {

    val logger = Logger2()
    val jsCoordinator: OffersJSCoordinator =
        OffersJSCoordinator(
            storeId = storeId,
            webView = webView,
            lifecycleOwner = lifecycleOwner,
            offersRepository,
        )
    val checkoutCoordinator: CheckoutInfoJSCoordinator =
        CheckoutInfoJSCoordinator(
            lookupKey = storeId,
            view = webView,
            lifecycleOwner = lifecycleOwner,
            storeRepository = storeRepository,
            checkoutInfoRepository = checkoutInfoRepository,
        )
    /**
     * Holds only the most recent launch. Each onPageDetected call replaces it, but initializeJS's
     * own guard makes repeat calls do nothing.
     */
    var job: Job? = null
    var offerCart: OfferCart? = null
    /**
     * Read only in onReportInitialized. While it is null, neither the offers branch nor the
     * checkout branch can run.
     */
    var pageDetectionResult: PageDetectionResult? = null

    init {
        // The handler instance is not kept. Constructing it with this coordinator as listener is
        // what routes JS events into the overrides.
        OffersWebMessagingHandler(webView, this)
        // The store ID is written into CheckoutDetectionConfig at construction, so that value
        // follows whichever coordinator was created most recently.
        CheckoutDetectionConfig.storeId = storeId
    }

    fun onPageDetected() {
        job =
            lifecycleOwner.launch {
                jsCoordinator.initializeJS()
            }
    }

    override fun onCkiOrderId(orderId: String) {
        val msg = "Order ID reported: $orderId"
        logger.log(msg)
        listener.onOrderId(orderId)
    }

    override fun onCartContents(contents: OffersCartContents) {
        // If products is null, the cart's product list is null. An empty list maps to an empty
        // list. Every product is stamped with this coordinator's storeId, not a store ID from the
        // JS.
        val cartProducts =
            contents.products?.map {
                OfferCartProduct(
                    storeId = storeId,
                    variantId = it.variantId,
                    parentId = it.parentId,
                    name = it.name,
                    url = it.url,
                    sku = it.sku,
                    images = it.images,
                    quantity = it.quantity,
                    attrs = it.attrs,
                    unitPrice = it.unitPrice,
                    totalPrice = it.totalPrice,
                )
            }
        // If details is null, every price field of the new cart is null.
        val detail = contents.details
        val newCart =
            OfferCart(
                initPrice = detail?.initPrice,
                startPrice = detail?.startPrice,
                finalPrice = detail?.finalPrice,
                shipping = detail?.shipping,
                tax = detail?.tax,
                subTotal = detail?.subTotal,
                total = detail?.total,
                products = cartProducts,
            )
        // The cart is stored before the listener is notified, so the listener can read offerCart
        // and see the same cart.
        offerCart = newCart
        listener.onCartUpdated(newCart)
    }

    override fun onError(error: OffersError) {
        val msg = error.toString()
        logger.log(msg)
    }

    // We start offers on a cart product page and checkout info on a checkout confirmation page.
    override fun onReportInitialized() {
        // The two page flags are checked independently, so a page marked as both can start both
        // pipelines. Each flag is set before the launch, so repeated initialized reports launch
        // each pipeline only once.
        if (pageDetectionResult?.cartProduct == true) {
            if (!jsCoordinator.startedFlag) {
                jsCoordinator.startedFlag = true
                jsCoordinator.lifecycleOwner.launch {
                    jsCoordinator.runOffers()
                }
            }
        }

        if (pageDetectionResult?.checkoutConfirm == true) {
            if (!checkoutCoordinator.isActive) {
                checkoutCoordinator.isActive = true
                checkoutCoordinator.lifecycleOwner.launch {
                    checkoutCoordinator.runCheckoutInfo()
                }
            }
        }
    }

    /**
     * Logging messages from the JS are discarded.
     */
    override fun onReportLogging(log: String) {
    }

    interface OffersCoordinatorListener {
        fun onOrderId(orderId: String)

        fun onCartUpdated(offerCart: OfferCart)
    }
}
