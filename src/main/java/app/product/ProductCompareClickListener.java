/*
 * Handles two product-page buttons chosen by a kind code. Kind 0 runs activateOfferContinuation
 * for the fragment in its view lifecycle scope. Any other kind records a compare click for the
 * loaded product and then navigates with the product's canonical cluster id.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import analytics.SdataTracker;

public final class ProductCompareClickListener implements View.OnClickListener {
    public final int kind;

    public final ProductFragment fragment;

    public ProductCompareClickListener(final ProductFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final ProductFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ActivateOfferContinuationKt.activateOfferContinuation(fragment, cont));
                break;
            }
            default: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Product product = (Product) fragment.getViewModel().getProduct().getValue();
                // Nothing is sent or navigated while no product is loaded.
                if (product != null) {
                    // The analytics event is sent before navigating, and it carries the cluster id
                    // even when that is null.
                    SdataTracker.fillAndSend(new AppProductInteraction("click", "app_merchant_pdp_compare_cta", product.getCanonicalClusterId()));
                    String canonicalClusterId = product.getCanonicalClusterId();
                    // A null cluster id becomes an empty string for the navigation argument, so
                    // navigation still happens.
                    if (canonicalClusterId == null) {
                        canonicalClusterId = "";
                    }
                    final BelvaRenAction belvaRenAction = new BelvaRenAction(canonicalClusterId);
                    NavHostFragment.findNavController(fragment).navigate(belvaRenAction);
                    break;
                }
                break;
            }
        }
    }
}
