/*
 * Copies WebView load progress and back/forward availability into the fragment's CheckoutState,
 * which the fragment observes to drive the progress bar and navigation buttons.
 */
package app.inappbrowser.genericbrowser

import android.webkit.WebChromeClient
import android.webkit.WebView

class GenericWebChromeClient(val fragment: GenericBrowserFragment) : WebChromeClient() {

  override fun onProgressChanged(webView: WebView, newProgress: Int) {
    super.onProgressChanged(webView, newProgress)
    fragment.viewModel.state.apply {
      progressPercent.value = newProgress
      webView.canGoBack().let {
        // Writes only on change, so observers are not re-notified with the same value on every
        // progress tick.
        if (submitting.value != it) {
          submitting.value = it
        }
      }
      webView.canGoForward().let {
        if (formEnabled.value != it) {
          formEnabled.value = it
        }
      }
    }
  }
}
