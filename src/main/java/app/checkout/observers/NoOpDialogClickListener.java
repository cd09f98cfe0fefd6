/*
 * Dialog click handler that reads one constant into a local and does nothing else, leaving the
 * press to the dialog.
 */
package app.checkout.observers;

import android.content.DialogInterface;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = WebViewCheckoutFragment.DEFAULT_INDEX;
    }
}
