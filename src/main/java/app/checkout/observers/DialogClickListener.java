/*
 * Handles clicks on a dialog button. Both branches of onClick only copy a value into a local and
 * return, so the dialog's own handling of the press is its only effect.
 */
package app.checkout.observers;

import android.content.DialogInterface;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import app.coupon2.NorbeRaView;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which of the merged listener bodies runs.
    private final int caseIndex;

    public DialogClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // FindSavingsObserver passes 0 for its failure dialog's Okay button; any other caseIndex
        // goes to the default branch.
        switch (caseIndex) {
            case 0:
                int i2 = WebViewCheckoutFragment.DEFAULT_INDEX;
                return;
            default:
                int i3 = 0;
                return;
        }
    }
}
