/*
 * Handles the sheet actions for the fragment's dismissable dialog. Icon and close clicks dismiss
 * it and clear the reference, and onDismiss only clears the reference because the dialog is
 * already closing.
 */
package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.paypal.uicomponents.UiBottomSheet

class DialogDismissListener(private val fragment: WebViewCheckoutFragment):
    UiBottomSheet.SheetActionListener {
    override fun onLeftIconClick() {
        fragment.dismissableDialog?.dismiss()
        fragment.dismissableDialog = null
    }

    override fun onCloseClick() {
        fragment.dismissableDialog?.dismiss()
        fragment.dismissableDialog = null
    }

    override fun onSheetReady() {
        // no op
    }

    override fun onDismiss() {
        fragment.dismissableDialog = null
    }
}
