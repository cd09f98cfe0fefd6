/*
 * Dialog click handler that restarts the fragment's web-view checkout, passing true.
 */
package app.product;

import android.content.DialogInterface;

import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshDialogClickListener implements DialogInterface.OnClickListener {
    public final ProductFragment productFragment;

    public RefreshDialogClickListener(ProductFragment productFragment) {
        this.productFragment = productFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ProductFragment.DEFAULT_INDEX;
        ProductFragment productFragment = this.productFragment;
        Intrinsics.checkNotNullParameter(productFragment, "this$0");
        productFragment.startWebViewCheckout(true);
    }
}
