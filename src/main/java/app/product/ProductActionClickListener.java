package app.product;

import android.view.View;

import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.sdata.SdataProduct;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.deals.mapping.ProductMapper;
import app.di.KoinHolder;
import androidx.navigation.fragment.NavHostFragment;
import app.util.ViewUtils;

/**
 * flag is passed on unchanged: to the variant coroutine for kind 0, and into SdataProduct for
 * other kinds.
 */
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
                fn.k_2.h(fragment, "this$0");
                final Store store = (Store) fragment.getViewModel().productStore.getValue();
                // Only a store whose checkout state is HEALTHY goes to the variant flow. A missing
                // store or any other state opens the product URL.
                if (((store != null) ? store.checkoutState : null) == Store.CheckoutState.HEALTHY) {
                    final Product product = (Product) fragment.getViewModel().product.getValue();
                    if (product != null) {
                        final String productId = product.productId;
                        // With a healthy store but no product or product id, the click does
                        // nothing.
                        if (productId != null) {
                            // The coroutine runs in the scope of the view lifecycle owner, not the
                            // fragment.
                            ViewUtils.launch(KoinHolder.lifecycleScope(fragment.getViewLifecycleOwner()), null, null, new StartVariantFragmentCoroutine(fragment, productId, flag, null), 3);
                            break;
                        }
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
                fn.k_2.h(fragment, "this$0");
                final Product product = (Product) fragment.getViewModel().product.getValue();
                // Without a loaded product the click is ignored.
                if (product != null) {
                    final String source = fragment.getNavArgs().source;
                    final app.store2.ProductFragment productPayload = ProductMapper.toProductPayload(product);
                    SdataProduct sdataProduct;
                    // When no payload can be mapped, navigation still happens with a null product.
                    if (productPayload != null) {
                        sdataProduct = new SdataProduct(productPayload, flag);
                    }
                    else {
                        sdataProduct = null;
                    }
                    final DroplistType droplistType = new DroplistType(source, "pdp", sdataProduct);
                    NavHostFragment.findNavController(fragment).navigate(droplistType);
                    break;
                }
                break;
            }
        }
    }
}
