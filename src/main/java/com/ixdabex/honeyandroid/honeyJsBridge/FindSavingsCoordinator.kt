/*
 * Loads a store's record, the current store, an optional DAC script and the store's public
 * coupons, then serializes them to JSON with Moshi. It passes them to webBridge.evaluate with a
 * script name, keyed by $-prefixed names. Setup stops silently if the store or coupon lookup has
 * no result, and missing optional values become the text "null".
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.WebView
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import com.squareup.moshi.Types
import app.data.CacheStore
import app.data.CouponSource
import app.data.StoreSource
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindSavingsCoordinator(
    val storeUrl: String,
    webView: WebView,
    val storeRepository: StoreSource,
    val vimRepository: CacheStore,
    val couponRepository: CouponSource,
) {
    val logger = Logger2()
    val webBridge = ScriptLoader(webView)
    var initialState: String? = null
    var isDebug = false
    var isShopify = false
    var isActive = false

    suspend fun runFindSavingsSetupScriptsForStore(url: String, scriptName: String) {
        // Repository lookups run on Dispatchers.IO, and a null store ends the call before any
        // other lookup.
        val store = withContext(Dispatchers.IO) { storeRepository.loadStore(url).result } ?: return
        val shopifyStore = withContext(Dispatchers.IO) { storeRepository.loadCurrentStore().result }
        // For Shopify stores, DAC is skipped only when overrideShopify is the string "true" and
        // disableDac is set. So a Shopify store with disableDac but no override still runs it.
        val shouldRunDacVim = if
        (isShopify) !(store.storeMetadata?.overrideShopify == "true" && store.disableDac)
        else !store.disableDac
        val vimScript = if (!shouldRunDacVim) "null" else withContext(Dispatchers.IO) {
            // Shopify stores use one shared VIM id instead of the store's own
            vimRepository.get(if (isShopify) "7360676928657335852" else url).result
        } ?: "null"


        // Moshi needs the element type spelled out at runtime to serialize a generic list.
        val type: ParameterizedType = Types.newParameterizedType(MutableList::class.java, StoreDeal::class.java)
        val couponsResult = couponRepository.loadPublicCouponsForStore(url).result
        if (couponsResult == null) {
            return
        }
        val coupons = moshi.adapter<List<StoreDeal>>(type).toJson(couponsResult)
        // initialState is only ever set by callers, and when unset the script receives a JSON
        // null.
        val state: String = initialState ?: "null"
        val storeAdapter = moshi.adapter(Store::class.java)
        val storeJson = storeAdapter.toJson(store)
        val shopifyStoreJson = if (shopifyStore != null) storeAdapter
            .toJson(shopifyStore) else "null"
        logger.log("Running find savings. Passing in initial state: $state")

        // linkedMapOf keeps the keys in the order written.
        webBridge.evaluate(
            scriptName, linkedMapOf(
                "\$coupons" to coupons,
                "\$dac" to vimScript,
                "\$initialState" to state,
                "\$shopifyStore" to shopifyStoreJson,
                "\$store" to storeJson,
            )
        )

    }
}
