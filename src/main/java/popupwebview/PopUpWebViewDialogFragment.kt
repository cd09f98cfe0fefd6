/*
 * Builds a dialog around a fresh web view. If the parent checkout fragment holds a pending popup
 * message, this web view is attached to it, so the page's new window loads here. The fragment must
 * be a child of WebViewCheckoutFragment, or the cast fails.
 */
package popupwebview

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

/** Shows a page's popup window in its own web view, fed by the pending message of the checkout screen. */
class PopUpWebViewDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        val viewModel = (requireParentFragment() as WebViewCheckoutFragment).secondaryViewModel
        // Setting the transport's web view before sendToTarget is what hands the new window over;
        // the message is then cleared so it is used once.
        viewModel.pendingMessage?.let {
            (it.obj as WebView.WebViewTransport).webView = webView
            it.sendToTarget()
        }
        viewModel.pendingMessage = null
        return AlertDialog.Builder(requireContext()).setView(webView)
            .setNegativeButton(android.R.string.ok) { _, _ -> dismiss() }.create()
    }
}
