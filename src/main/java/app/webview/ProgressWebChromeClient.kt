/*
 * Copies web view loading progress and back/forward availability into the shared
 * WebNavigationState, and stops the pull-to-refresh spinner once loading completes.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Listen to progress events to update some of the button and swipe refresh states
 */
class ProgressWebChromeClient(
    val state: WebNavigationState,
    val refreshLayout: SwipeRefreshLayout
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        state.progressValue.value = newProgress
        val newCanGoBack = view.canGoBack()
        // Writing only on change avoids re-notifying observers and the colour values mapped from
        // these flags.
        if (state.canGoBackValue.value != newCanGoBack) {
            state.canGoBackValue.value = newCanGoBack
        }
        val newCanGoForward = view.canGoForward()
        if (state.canGoForwardValue.value != newCanGoForward) {
            state.canGoForwardValue.value = newCanGoForward
        }
        // Progress 100 means the load has finished, so an active refresh spinner is cleared.
        if (refreshLayout.isRefreshing && newProgress == 100) {
            refreshLayout.setRefreshing(false)
        }
    }
}
