package app.webview

import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger2 as Logger

/**
 * Listen for web view rendering crashes since if these go unhandled they crash the app.
 */
class CrashRecoveringWebViewClient : WebViewClient() {
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Render process has been killed, this call is to allow you to do any cleanup from a renderer crash.
        // The method should return true if you handle the result of the gone renderer yourself,
        // otherwise the app will be killed.
        if (detail?.didCrash() == true) {
            Logger.error("${view?.url}Web view crashed ")
        }
        (view?.parent as? ViewGroup)?.removeView(view)
        // remove it from the view hierarchy before you call destroy() on it
        view?.destroy()
        // Also returns true when the renderer was killed without crashing. That keeps the app
        // alive, and the view has been removed and destroyed.
        return true
    }
}
