/*
 * Governs navigation and failures for the browser's WebView. Only http and https URLs load inside
 * the view. A failed load whose error mentions cleartext is retried over https, and both error
 * callbacks share that handling. A lost render process is passed to a shared helper.
 */
package app.inappbrowser.genericbrowser

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.IntentUtils.handleRenderProcessGone

class GenericWebViewClient(val fragment: GenericBrowserFragment) : WebViewClient() {

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
    return url != null && !url.startsWith("http://") && !url.startsWith("https://")
  }

  override fun onReceivedError(
    view: WebView?,
    errorCode: Int,
    description: String,
    failingUrl: String
  ) {
    super.onReceivedError(view, errorCode, description, failingUrl)
    when {
      description.contains("ERR_CLEARTEXT_NOT_PERMITTED") ->
        fragment.binding.webView.loadUrl(failingUrl.replace("http://", "https://"))
    }
  }

  override fun onReceivedError(
    webView: WebView,
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    // Sends main-frame errors through the string-based handler so both callbacks get the same handling.
    if (request.isForMainFrame) {
      onReceivedError(
        webView,
        error.errorCode,
        error.description.toString(),
        request.url.toString()
      )
    }
  }

  override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
    handleRenderProcessGone(view, detail, fragment.activity)
    // Returning true reports the render-process loss as handled, so the system does not kill the
    // app's process.
    return true
  }
}
