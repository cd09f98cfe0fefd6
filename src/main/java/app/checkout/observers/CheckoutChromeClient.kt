/*
 * Feeds WebView load progress and back/forward availability into the checkout state. Each time
 * progress newly reaches 100 it restarts the savings parse on the JS bridge, marks the flow
 * gold-eligible and may show the tooltip. While checkout is enabled it also silently confirms JS
 * alerts. It sends each new-window request to a popup dialog, storing the Message in the secondary
 * view model first.
 */
package app.checkout.observers

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import popupwebview.PopUpWebViewDialogFragment
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.honeyandroid.honeyJsBridge.loadHoneyVim
import kotlinx.coroutines.launch

class CheckoutChromeClient(private val fragment: WebViewCheckoutFragment) : WebChromeClient() {

    /**
     * Holds the previous progress so that repeated 100 reports count once: for the sequence 40,
     * 100, 100 the branch runs once, and for a later 30, 100 it runs again.
     */
    private var lastProgress = 0

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        val vm = fragment.checkoutViewModel.storeFlagLoader

        vm.checkoutState.progress.value = newProgress

        with(vm.checkoutState) {
            // These values are written only when they differ from what the WebView reports.
            if (canGoBack.value != view.canGoBack()) {
                canGoBack.value = view.canGoBack()
            }

            if (canGoForward.value != view.canGoForward()) {
                canGoForward.value = view.canGoForward()
            }
        }

        // 100% loads, but so does A LOT OF other stuff, so check if value !=
        if (newProgress == 100 && newProgress != lastProgress) {
            fragment.jsBridge?.let { bridge ->
                // cancel any prior parse
                bridge.findSavingsJob?.cancel()
                // The job is stored so that the next load that reaches 100 can cancel this one
                // first.
                bridge.findSavingsJob = bridge.scope.launch { loadHoneyVim(bridge) }
            }

            fragment.checkoutFlowController?.isGoldEligible = true
            // Comparing to false means a missing bottom sheet controller also skips the tooltip.
            if (fragment.bottomSheetController?.fullyExpanded == false)
                fragment.checkoutFlowController?.showTooltipOnce()
        }

        lastProgress = newProgress
    }

    // Confirm JS alerts without showing them while checkout is enabled
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (fragment.checkoutViewModel.isCheckoutEnabled()) {
            // Confirming the alert resolves the script's call, and returning true stops the
            // WebView from showing its own dialog.
            result?.confirm()
            return true
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        msg: Message?
    ): Boolean {
        // A null message is still reported as handled, and no popup is opened.
        if (msg == null) return true

        fragment.secondaryViewModel.pendingMessage = msg
        PopUpWebViewDialogFragment().show(fragment.childFragmentManager, "popUpWebView")
        return true
    }
}
