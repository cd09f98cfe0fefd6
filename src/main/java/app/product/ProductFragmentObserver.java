/*
 * Observes two live values for the product fragment, picked by a kind code fixed at construction.
 * Kind 0 receives a product id and asks the view model to load that product. Any other kind
 * receives a Boolean; on true it inflates a policy text view, fills it with the view model's
 * current product offers text and adds it to the collapsible header's container.
 */
package app.product;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.databinding.CarouselBinding;
import app.databinding.HeaderTextBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFragmentObserver implements Observer {
    public final int kind;

    public final ProductFragment fragment;

    public ProductFragmentObserver(final ProductFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object context) {
        int kind = this.kind;
        ProductFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final String it = (String) context;
                int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProductViewModel viewModel = fragment.getViewModel();
                // A null id makes this check throw, so loading never starts with a null id.
                Intrinsics.checkNotNullExpressionValue(it, "productId");
                viewModel.loadProduct(it);
                return;
            }
            default: {
                Boolean show = (Boolean) context;
                int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null emission throws here before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(show, "it");
                if (show) {
                    // The fragment makes the inflater once and caches it, so later emissions
                    // reuse it.
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    HeaderTextBaseBinding policyText = (HeaderTextBaseBinding) DataBindingUtil.inflate(inflater, R.layout.policy_text, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(policyText, "inflate(layoutInflater)");
                    // Reads the offers value at the moment of emission; later changes to it are
                    // not copied into this view.
                    policyText.headerText.setText((CharSequence) fragment.getViewModel().getProductOffersLive().getValue());
                    CarouselBinding binding = fragment.binding;
                    if (binding != null) {
                        CollapsibleHeader collapsibleHeader = binding.header.collapsibleHeader;
                        View root = policyText.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "policyText.root");
                        // Each true emission inflates and adds a new view, so repeated true values
                        // stack views in the container, and false never removes one.
                        collapsibleHeader.binding.container.addView(root);
                        return;
                    }
                    // Reached only when the binding is null; this Kotlin helper always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
