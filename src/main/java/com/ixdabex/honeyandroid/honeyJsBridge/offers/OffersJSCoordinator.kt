/*
 * Injects and starts the offers JavaScript in a WebView. initializeJS asks the page whether offers
 * are already set up. If not, it injects the native bridge script and then the offers script
 * fetched from the repository. runOffers later starts offers with the store's VIM cart data. Each
 * method runs at most once per instance through its own flag.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.ScriptLoader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.OffersRepository

/**
 * Prepare & [runOffers]
 */
internal class OffersJSCoordinator(
    val storeId: String,
    webView: WebView,
    val lifecycleOwner: LifecycleCoroutineScope,
    val offersRepository: OffersRepository,
) {
    private val bridge =
        ScriptLoader(
            webView = webView,
        )
    private val logger = Logger2()
    var initializeStarted: Boolean = false
    /**
     * Not read here. OffersCoordinator sets it before launching runOffers, and offersRunning is
     * the guard inside runOffers itself.
     */
    var startedFlag = false
    var offersRunning = false

    suspend fun runOffers() {
        // The flag is set before the suspending fetch, so a second call made during the fetch
        // returns at once.
        if (offersRunning) return
        offersRunning = true

        // We pass in the VIM data to auto-start the page.
        val vimData = offersRepository.getCartVimData(storeId)
        val result = vimData.result
        // A null or empty result evaluates nothing. offersRunning stays true, so later calls do
        // not retry.
        if (!result.isNullOrEmpty()) {
            bridge.evaluate(
                "startOffers.js",
                mapOf("\$vimData" to result),
            )
        }
    }

    suspend fun initializeJS() {
        if (initializeStarted) return
        initializeStarted = true
        // Suspends until the script callback fires. Only the exact value "true" counts as
        // initialized, and any other value leads to injection.
        val alreadyInitialized =
            suspendCoroutine<Boolean> {
                bridge.evaluate(
                    scriptName = "offersInitialized.js",
                ) { isInitialized ->
                    it.resume(isInitialized == "true")
                }
            }
        if (!alreadyInitialized) {
            // This evaluation is not awaited before the offers script is fetched.
            bridge.evaluate("honeyNativeOffers.js")
            val offersScript =
                withContext(Dispatchers.IO) {
                    // A null script result becomes an empty string, which is still evaluated.
                    offersRepository.getOffersJS().result ?: ""
                }
            // Waits for the evaluation callback, so initializeJS returns only after the offers
            // script has been evaluated.
            suspendCoroutine<Unit> { cont ->
                bridge.evaluate(offersScript, null) {
                    cont.resume(Unit)
                }
            }
        }
    }
}
