package app.product;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;

import app.databinding.CarouselBinding;
import app.databinding.HeaderTextBaseBinding;

/**
 * One observer type serves two LiveData streams, chosen by kind. Kind 0 expects a product id
 * String; any other kind expects a Boolean.
 */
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
                fn.k_2.h(fragment, "this$0");
                ProductViewModel viewModel = fragment.getViewModel();
                fn.k_2.g(it, "productId");
                // Every emitted id starts a new load, including a repeat of the same id.
                viewModel.loadProduct(it);
                return;
            }
            default: {
                Boolean show = (Boolean) context;
                int defaultIndex = ProductFragment.DEFAULT_INDEX;
                fn.k_2.h(fragment, "this$0");
                fn.k_2.g(show, "it");
                // A false value does nothing, and a view added by an earlier true value stays in
                // the header.
                if (show) {
                    // The inflater is made once through D0 and cached in fragment.L, so later
                    // emissions reuse it.
                    LayoutInflater inflater = fragment.L;
                    if (inflater == null) {
                        inflater = fragment.D0(null);
                        fragment.L = inflater;
                    }
                    int bindingFlag = HeaderTextBaseBinding.w;
                    DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
                    HeaderTextBaseBinding policyText = (HeaderTextBaseBinding) ViewDataBinding.p(inflater, R.layout.policy_text, null, false, null);
                    fn.k_2.g(policyText, "inflate(layoutInflater)");
                    // The offers text is read once, here; later changes to productOffersLive do
                    // not reach this view.
                    policyText.text.setText((CharSequence) fragment.getViewModel().productOffersLive.getValue());
                    CarouselBinding binding = fragment.binding;
                    if (binding != null) {
                        CollapsibleHeader collapsibleHeader = binding.header.collapsibleHeader;
                        View root = policyText.e;
                        fn.k_2.g(root, "policyText.root");
                        // Each true emission appends one more policy text view to the container.
                        collapsibleHeader.binding.container.addView(root);
                        return;
                    }
                    // A null binding ends in an exception instead of skipping the insert.
                    fn.k_2.o("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
