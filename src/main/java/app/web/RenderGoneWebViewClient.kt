package app.web

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.IntentUtils

/** [WebViewClient] that hands a gone render process to [CrashUtils] and reports it as handled. */
class RenderGoneWebViewClient : WebViewClient() {
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        IntentUtils.handleRenderProcessGone(view, detail, null)
        // Returning true tells WebView the app handled the loss, so the app process is not killed.
        return true
    }
}
