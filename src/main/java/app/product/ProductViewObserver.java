/*
 * Logs a product detail page view event for the product's store each time a trackable product is
 * emitted, through the CyriVikManager singleton's offers cache.
 */
package app.product;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.timing.CyriVikManager;
import app.util.ViewUtils;

public final class ProductViewObserver implements Observer {
    @Override
    public final void onChanged(final Object context) {
        final Product product = (Product) context;
        final int defaultIndex = ProductFragment.DEFAULT_INDEX;
        fn.k_2.g(product, "product");
        // Products that are not trackable, or that have no store or store id, log nothing.
        if (ViewUtils.isTrackable(product)) {
            final Store store = product.store;
            if (store != null) {
                final String storeId = store.storeId;
                if (storeId != null) {
                    final sm.d_2<CyriVikManager> instanceLazy = CyriVikManager.instanceLazy;
                    // The event is keyed by store id, and each emission logs it again.
                    CyriVikManager.Holder.getInstance().offersCache.logEvent(storeId, "PRODUCT_DETAIL_PAGE_VIEW");
                }
            }
        }
    }
}
