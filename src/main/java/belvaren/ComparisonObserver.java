package belvaren;

import androidx.lifecycle.Observer;

import app.store2.StoreDisplayFragment;

import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment;

import kotlinx.coroutines.flow.h0_2;

import app.support.k_2;

/**
 * The emitted string is never read; each change builds a new flow over the view model's results
 * and starts collecting it in the fragment's lifecycle scope.
 */
public final class ComparisonObserver implements Observer {
    public final BelvaRenFragment fragment;
    public final String canonicalUrl;
    public final StoreDisplayFragment store;

    public ComparisonObserver(BelvaRenFragment belvaRenFragment, String str, StoreDisplayFragment storeDisplayUi) {
        this.fragment = belvaRenFragment;
        this.canonicalUrl = str;
        this.store = storeDisplayUi;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        int i = BelvaRenFragment.DEFAULT_VALUE;
        BelvaRenFragment fragment = this.fragment;
        k_2.h(fragment, "this$0");
        String canonicalUrl = this.canonicalUrl;
        k_2.h(canonicalUrl, "$canonicalUrl");
        StoreDisplayFragment store = this.store;
        k_2.h(store, "$store");
        BelvaRenViewModel viewModel = fragment.viewModel;
        // viewModel must be set before the first change arrives, or this throws.
        if (viewModel == null) {
            k_2.o("viewModel");
            throw null;
        }
        ComparisonFlow comparisonFlow = new ComparisonFlow(viewModel.results);
        ComparisonResultHandler handler = new ComparisonResultHandler(fragment, canonicalUrl, store, null);
        h0_2 flow = new h0_2(handler, comparisonFlow);
        // Collect the flow in the fragment's lifecycle scope.
        a0.a_2.R(i6.a_2.E0(fragment), null, null, new kotlinx.coroutines.flow.i_2(null, flow), 3);
    }
}
