/*
 * Copies one of a product's debug values to the clipboard when an item in a dialog list is picked,
 * then shows the copied text in a long toast.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixdabex.honeyandroid.ui.product.ProductFragment;


public final class DebugUrlDialogListener implements DialogInterface.OnClickListener {

    public final String productId;

    public final String storeUrl;

    public final ClipboardManager clipboardManager;

    public final Context context;

    public DebugUrlDialogListener(String productId, String storeUrl, ClipboardManager clipboardManager, Context context) {
        this.productId = productId;
        this.storeUrl = storeUrl;
        this.clipboardManager = clipboardManager;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text;
        int defaultIndex = ProductFragment.DEFAULT_INDEX;
        String productId = this.productId;
        // Each constructor value must be non-null, and the check happens when a click arrives, not
        // when the listener is made.
        Intrinsics.checkNotNullParameter(productId, "$productId");
        String storeUrl = this.storeUrl;
        Intrinsics.checkNotNullParameter(storeUrl, "$storeURL");
        ClipboardManager clipboardManager = this.clipboardManager;
        Intrinsics.checkNotNullParameter(clipboardManager, "$clipBoardManager");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Item 0 copies the product id trimmed of surrounding whitespace, item 1 the store URL and
        // item 2 the product id as given.
        if (which == 0) {
            text = kotlin.text.StringsKt.trim((CharSequence) productId).toString();
        } else if (which == 1) {
            text = storeUrl;
        } else if (which == 2) {
            text = productId;
        } else {
            // Any other item index is unhandled and throws, so nothing is copied or shown.
            throw new kotlin.NotImplementedError("Option " + which + " not implemented");
        }
        Intrinsics.checkNotNullExpressionValue(text, "when (which) {\n         \u2026ented\")\n                }");
        // The clip is plain text carrying a fixed label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Acme Debug URL", text));
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, text, 1).show();
    }
}
