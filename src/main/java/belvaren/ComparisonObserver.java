/*
 * Observes a LiveData of strings for a BelvaRenFragment. On each change, it wraps the view model's
 * double gold state in a LiveDataMappingFlow and passes every emitted item to a
 * ComparisonResultHandler built with the same fragment, canonical URL and store.
 */
package belvaren;

import androidx.lifecycle.Observer;

import app.store2.StoreDisplayFragment;

import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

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
        // The new value is cast to String, so any other type throws ClassCastException.
        String str = (String) obj;
        int i = BelvaRenFragment.NO_INDEX;
        BelvaRenFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String canonicalUrl = this.canonicalUrl;
        Intrinsics.checkNotNullParameter(canonicalUrl, "$canonicalUrl");
        StoreDisplayFragment store = this.store;
        Intrinsics.checkNotNullParameter(store, "$store");
        // The view model must be set before the first change arrives, or
        // UninitializedPropertyAccessException is thrown.
        BelvaRenViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveDataMappingFlow comparisonFlow = new LiveDataMappingFlow(viewModel.getDoubleGoldState());
        ComparisonResultHandler handler = new ComparisonResultHandler(fragment, canonicalUrl, store, null);
        // Each change builds a fresh flow and launches another collector; earlier collectors keep
        // running until the lifecycle scope is cancelled.
        kotlinx.coroutines.flow.Flow flow = FlowKt.onEach(comparisonFlow, (kotlin.jvm.functions.Function2) handler);
        // Collect the flow in the fragment's lifecycle scope.
        FlowKt.launchIn(flow, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment));
    }
}
