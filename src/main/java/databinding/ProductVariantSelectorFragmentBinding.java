/*
 * Binds the apply button's label from ProductVariantSelectorViewModel.getButtonLabel, a LiveData
 * observed under local field 0. Three flag bits drive the rebind: 1 for a label change reported by
 * onFieldChange, 2 for a new view model and 4 for a full invalidation. Any of them refreshes the
 * label. The variantSelector container is mapped but not bound here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;
import android.widget.FrameLayout;
import androidx.lifecycle.LiveData;
import app.product.ProductVariantSelectorViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

/**
 * Binding of product_variant_selector_fragment: the apply button of the variant selector, which
 * reads the view model's buttonLabel; its click is registered by the fragment.
 */
public class ProductVariantSelectorFragmentBinding extends ViewDataBinding {
    /**
     * Indices are read back by the private constructor: the button at 1 and the container at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.apply_button, 1);
        sViewsWithIds.put(R.id.variant_selector, 2);
    }

    public final Button applyButton;
    public final FrameLayout variantSelector;
    private ProductVariantSelectorViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ProductVariantSelectorFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProductVariantSelectorFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // One local field: the buttonLabel LiveData, registered under id 0.
        super(bindingComponent, root, 1);
        this.applyButton = (Button) bindings[1];
        this.variantSelector = (FrameLayout) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductVariantSelectorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductVariantSelectorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_variant_selector_fragment, parent, attachToParent, null);
    }

    public ProductVariantSelectorViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProductVariantSelectorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets bit 2; executeBindings then moves the LiveData registration to the new model's
            // label.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((ProductVariantSelectorViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductVariantSelectorViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any change rebinds the label. A null model or LiveData
        // registers nothing and passes null to bindStringModel.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<StringResourceModel> buttonLabel = viewModel != null ? viewModel.getButtonLabel() : null;
            // Re-registering on every pass moves the observer from an old model's label to the
            // current one.
            updateLiveDataRegistration(0, buttonLabel);
            ViewBindings.bindStringModel(applyButton, buttonLabel != null ? buttonLabel.getValue() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Ignores localFieldId because 0 is the only id registered; returning true makes the
            // framework schedule a rebind that picks up bit 1.
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
