/*
 * Loads a store, its recipe, the current store and a DAC script on the IO dispatcher, then passes
 * them as named parameters to startPageDetection.js in the WebView. A missing recipe, current
 * store or DAC script is replaced by the JSON literal null. An unusable recipe first shows a toast
 * and reports pageDetectionAvailable false, but the script still runs.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.WebView
import android.widget.Toast
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.CacheStore
import app.data.StoreSource

internal class PageDetectionCoordinator(
    private val storeDomain: String,
    private val webView: WebView,
    val callback: HoneyJsCoordinator.CoordinatorListener,
    private val storeRepository: StoreSource,
    private val vimRepository: CacheStore,
) {
    private val scriptRunner = ScriptLoader(webView)
    private val logger = Logger()
    var hasStarted = false

    suspend fun runPageDetectionScriptsForStore() {
        // With no store nothing is reported and no script runs; the method simply returns.
        val store = withContext(Dispatchers.IO) { storeRepository.loadStore(storeDomain).result } ?: return
        val shopifyRecipe =
            withContext(Dispatchers.IO) { vimRepository.fetch(storeDomain).result }
                ?: """null"""
        val shopifyStore = withContext(Dispatchers.IO) { storeRepository.loadCurrentStore().result }
        // With disableDac set, the DAC script is never fetched and the string null is passed in
        // its place.
        val honeyVimScript = if (store.disableDac) {
            """null"""
        } else {
            withContext(Dispatchers.IO) { vimRepository.get(storeDomain).result } ?: """null"""
        }
        logger.log("Got Recipe$shopifyRecipe")
        // An empty recipe, or "{}" with no current store, shows a warning and reports
        // pageDetectionAvailable false. Detection still runs afterwards.
        if (shopifyRecipe.isEmpty() ||
            (shopifyRecipe == "{}" && shopifyStore == null)
        ) {
            // Toast.makeText needs a thread with a Looper, so this coroutine should resume on the
            // main dispatcher; only the loads switch to IO.
            Toast.makeText(
                webView.context,
                "Page detection not available for this store. Find savings will not work.",
                Toast.LENGTH_LONG
            ).show()
            val result = PageDetectionResult(
                pageDetectionAvailable = false
            )
            callback.reportPagesDetected(result)
        }

        // The chosen store and the current store share one moshi adapter; an absent current store
        // becomes null.
        val storeAdapter = moshi.adapter(Store::class.java)
        val storeJson = storeAdapter.toJson(store)
        val shopifyStoreJson = if (shopifyStore != null) {
            storeAdapter.toJson(
                shopifyStore
            )
        } else {
            """null"""
        }
        // Each key starts with a literal dollar sign, escaped for Kotlin string templates;
        // linkedMapOf keeps this insertion order.
        val parameters = linkedMapOf(
            "\$dac" to honeyVimScript,
            "\$store" to storeJson,
            "\$shopifyStore" to shopifyStoreJson,
            "\$recipe" to shopifyRecipe
        )

        scriptRunner.evaluate("startPageDetection.js", parameters)
    }
}
