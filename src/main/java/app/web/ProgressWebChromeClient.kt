package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * [WebChromeClient] implementation that updates the [state] with the current progress of a
 * WebView and its forward or back navigation possibility, and stops the refresh indicator once
 * the page is fully loaded.
 */
class ProgressWebChromeClient(
    private val state: WebViewState,
    private val swipeRefresh: SwipeRefreshLayout
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Set on every callback, so progress observers see each step.
        state.progress.value = newProgress
        val canGoBack: Boolean = view.canGoBack()
        // Assigns only on change, so observers are not notified again with an unchanged value.
        if (state.canGoBack.value != canGoBack) {
            state.canGoBack.value = canGoBack
        }
        val canGoForward: Boolean = view.canGoForward()
        if (state.canGoForward.value != canGoForward) {
            state.canGoForward.value = canGoForward
        }
        // The refresh indicator stays on until progress reaches exactly 100.
        if (swipeRefresh.isRefreshing && newProgress == FULL_PROGRESS) {
            swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        private const val FULL_PROGRESS = 100
    }
}
