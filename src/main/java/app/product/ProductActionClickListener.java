/*
 * Handles two product-page buttons chosen by a kind code. Kind 0 starts variant selection when the
 * store's checkout is healthy and a product with an id is loaded, running
 * StartVariantFragmentCoroutine in the view lifecycle scope; otherwise it opens the product URL.
 * Any other kind maps the loaded product to a payload and navigates onward with the source search
 * term and the source tag "pdp". The flag given at construction is passed both to the coroutine
 * and to the SdataProduct payload.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.sdata.SdataProduct;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.deals.mapping.ProductMapper;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;

public final class ProductActionClickListener implements View.OnClickListener {
    public final int kind;

    public final ProductFragment fragment;

    public final boolean flag;

    public ProductActionClickListener(final ProductFragment fragment, final boolean flag, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final boolean flag = this.flag;
        final ProductFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Store store = (Store) fragment.getViewModel().getStore().getValue();
                // A missing store counts as not healthy, so it takes the product-URL path.
                if (((store != null) ? store.getCheckoutState() : null) == Store.CheckoutState.HEALTHY) {
                    final Product product = (Product) fragment.getViewModel().getProduct().getValue();
                    if (product != null) {
                        final String productId = product.getProductId();
                        if (productId != null) {
                            // Launching in the view lifecycle scope cancels the work when the
                            // fragment's view is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new StartVariantFragmentCoroutine(fragment, productId, flag).invoke(cont));
                            break;
                        }
                        // A healthy store with no product or no product id does nothing.
                        break;
                    }
                    break;
                }
                else {
                    fragment.openProductUrl();
                    break;
                }
            }
            default: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Product product = (Product) fragment.getViewModel().getProduct().getValue();
                // Without a loaded product the click is ignored.
                if (product != null) {
                    final String source = fragment.getNavArgs().getSourceSearchTerm();
                    final app.store2.ProductFragment productPayload = ProductMapper.toProductPayload(product);
                    SdataProduct sdataProduct;
                    // If the product cannot be mapped, the navigation still happens, with a null
                    // payload.
                    if (productPayload != null) {
                        sdataProduct = new SdataProduct(productPayload, flag);
                    }
                    else {
                        sdataProduct = null;
                    }
                    // The action carries the search term, the fixed source "pdp" and the payload,
                    // in that order.
                    final ActionProductFragmentToBelriTroFragment droplistType = new ActionProductFragmentToBelriTroFragment(source, "pdp", sdataProduct);
                    NavHostFragment.findNavController(fragment).navigate(droplistType);
                    break;
                }
                break;
            }
        }
    }
}
