package app.webview

import android.app.Activity
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import logging.Logger2

/** What the web clients do when a WebView's render process is gone (crashed or killed). */
object IntentUtils {
    @JvmStatic
    fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?, activity: Activity?) {
        Logger2.error("${view?.url} web view render process gone, crashed: ${detail?.didCrash()}")
        // A WebView whose renderer is gone can't be used again: take it out and destroy it.
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
        activity?.finish()
    }
}
