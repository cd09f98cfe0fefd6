/*
 * Loads the store for lookupKey off the main thread, then its checkout info data, and when both
 * exist passes them to startCheckoutInfo.js in the bound WebView. The started flag lets
 * runCheckoutInfo run at most once per instance.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.ScriptLoader
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.CheckoutInfoRepository
import app.data.StoreSource

class CheckoutInfoJSCoordinator(
    private val lookupKey: String,
    view: WebView,
    val lifecycleOwner: LifecycleCoroutineScope,
    private val storeRepository: StoreSource,
    private val checkoutInfoRepository: CheckoutInfoRepository
) {
    private val logger = Logger2()
    private val jsEvaluator: ScriptLoader = ScriptLoader(view)
    var started = false
    var isActive = false

    suspend fun runCheckoutInfo() {
        // started is set before any loading, so a run that stops early on a missing store or
        // missing data is never retried by this instance.
        if (started) return
        started = true
        val store = withContext(Dispatchers.IO) {
            storeRepository.loadStore(lookupKey).result
        }
        if (store == null) {
            return
        }

        // Unlike the store load, this call runs on the caller's coroutine context; a null or empty
        // result ends the run without evaluating any script.
        val vimData = checkoutInfoRepository.getCheckoutInfoVimData(lookupKey).result
        if (vimData.isNullOrEmpty()) {
            return
        }
        val storeJson =
            moshi.adapter(Store::class.java).toJson(store)
        // The backslash only stops Kotlin string templating, so the map keys are the literal
        // strings $vimData and $store.
        val jsArgs = mapOf(
            "\$vimData" to vimData,
            "\$store" to storeJson,
        )
        jsEvaluator.evaluate("startCheckoutInfo.js", jsArgs)
    }
}
