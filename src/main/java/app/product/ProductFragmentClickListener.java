/*
 * Routes a click on the product page to the fragment by a kind code fixed at construction: kind 0
 * starts the web-view checkout with false as its argument, and any other kind opens the store.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ixdabex.honeyandroid.ui.product.ProductFragment;

public final class ProductFragmentClickListener implements View.OnClickListener {
    public final int kind;

    public final ProductFragment fragment;

    public ProductFragmentClickListener(final ProductFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final ProductFragment fragment = this.fragment;
        // Only kind 0 is singled out; every other value falls to the default branch.
        switch (kind) {
            case 0: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startWebViewCheckout(false);
                break;
            }
            default: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openStore();
                break;
            }
        }
    }
}
