/*
 * Injects the Vim runtime into a WebView once, then polls until its framework reports ready.
 * initializeVimRunner asks checkInitialized.js whether the runtime exists; if not, it runs
 * honeyNative.js, loads the Vim script and suspends until evaluation finishes. waitForVim is meant
 * to follow it.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.data.CdnRepository
import com.ixdabex.honeyandroid.BuildConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VimCoordinator(
    view: WebView,
    private val cdnRepository: CdnRepository,
) {
    private val logger = Logger()
    var vimStarted = false
    var vimReady = false
    private val scriptRunner = ScriptLoader(view)

    /**
     * Start the Vim runner
     */
    suspend fun initializeVimRunner() {
        // The flag is set before any suspension, so a repeated call during loading returns at once
        // instead of injecting twice.
        if (vimStarted) return
        vimStarted = true

        val honeyVimInitialized = suspendCoroutine<Boolean> { continuation ->
            scriptRunner.evaluate(
                "checkInitialized.js",
                callback = InitCheckCallback(continuation)
            )
        }
        if (!honeyVimInitialized) {
            scriptRunner.evaluate("honeyNative.js")

            val honeyVimScript =
                withContext(Dispatchers.Default) {
                    // Debug builds read a bundled asset; other builds fetch from the CDN.
                    if (BuildConfig.DEBUG) {
                        scriptRunner.readAsset("honeyVimDebug.js")
                    } else {
                        // A failed CDN load yields an empty string, which is still evaluated.
                        cdnRepository.loadVimScript().result ?: ""
                    }
                }

            suspendCoroutine<Unit> { cont ->
                scriptRunner.evaluate(honeyVimScript, null) {
                    cont.resume(Unit)
                }
            }
        }
    }

    /**
     * Wait for the runner to initialize
     * 5 check limit (250ms)
     */
    suspend fun waitForVim() {
        // At most five checks with 50 ms pauses; after the last failed check it returns without
        // error.
        repeat(5) {
            val honeyVimFrameWorkInitialized = suspendCoroutine<Boolean> { continuation ->
                scriptRunner.evaluate(
                    "checkHoneyVimFrameworkInitialized.js",
                    callback = VimCheckCallback(continuation)
                )
            }
            if (honeyVimFrameWorkInitialized) return

            delay(50)
        }
    }
}
