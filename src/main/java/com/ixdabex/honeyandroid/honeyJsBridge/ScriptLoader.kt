/*
 * Loads JavaScript from the app's assets, caches it, replaces placeholders, and evaluates the
 * result in the WebView.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import java.util.concurrent.TimeUnit

class ScriptLoader(private val webView: WebView) {

    // Keeps up to 20 asset scripts for an hour
    private val scriptCache: Cache<String, String> = CacheBuilder.newBuilder()
        .maximumSize(20L)
        .expireAfterWrite(1L, TimeUnit.HOURS)
        .build()

    /**
     * On a cache miss, the whole asset is read as text and stored under its file name. A missing
     * asset throws from assets.open.
     */
    fun readAsset(fileName: String): String {
        val cachedScript = scriptCache.getIfPresent(fileName)
        if (cachedScript != null) {
            return cachedScript
        }
        val assetContent = webView.context.assets.open(fileName).bufferedReader().use { it.readText() }
        scriptCache.put(fileName, assetContent)
        return assetContent
    }

    fun evaluate(scriptName: String, params: Map<String, String>? = null, callback: ((String) -> Unit)? = null) {
        // A name ending in ".js" is read as an asset, and any other string is run as literal
        // source.
        var processedScript = if (scriptName.endsWith(".js")) readAsset(scriptName) else scriptName
        // Substitute each placeholder key in the script with its value
        if (params != null) {
            for ((key, value) in params) {
                // Plain substring replacement: every occurrence of each key is replaced, in map
                // iteration order.
                processedScript = processedScript.replace(key, value)
            }
        }
        webView.evaluateJavascript(
            "javascript: $processedScript",
            callback?.let { ValueCallback(it) }
        )
    }

    fun evaluateAsset(fileName: String, params: Map<String, String>? = null, callback: ((String) -> Unit)? = null) {
        // The asset's contents, not its name, are handed to evaluate as the script.
        val script = readAsset(fileName)
        evaluate(script, params, callback)
    }
}
