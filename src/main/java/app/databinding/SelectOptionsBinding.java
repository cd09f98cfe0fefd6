/*
 * Binds a product variant selector view model to an apply button label and the visibility of the
 * ConstraintLayout root, both fed by LiveData. executeBindings registers an observer on each
 * LiveData it reads; when one emits, onFieldChange marks that field dirty and a rebind follows.
 * setViewModel swaps the model, which makes the next pass re-read and re-register both LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import app.product.ProductVariantSelectorViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector;

public final class SelectOptionsBinding extends VariantSelectorBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_options_text, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.variant_selector, 4);
    }

    /**
     * Dirty bits: 0x1 isOnWebsite emitted, 0x2 buttonLabel emitted, 0x4 view model replaced, 0x8
     * full invalidation; -1 marks everything dirty until the constructor's invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    private SelectOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindingObjects) {
        super(bindingComponent, view, (MaterialButton) bindingObjects[1], (VariantSelector) bindingObjects[4]);
        this.applyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public SelectOptionsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five views are mapped; index 1 is the tagged apply button and index 4 the variant
        // selector from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductVariantSelectorViewModel viewModel = this.viewModel;
        StringResourceModel viewModelButtonLabel = null;
        boolean viewModelIsOnWebsite = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8, so an emission from one LiveData reaches
            // only its own view; for flags 0x2, 0x2 & 0xd is 0 and the visibility is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData t = (viewModel != null) ? viewModel.isOnWebsite : null;
                // Registration index 0 must match case 0 in onFieldChange; a null LiveData, as
                // with a null view model, drops the previous observer and leaves visibility false.
                updateLiveDataRegistration(0, t);

                Boolean temp = (t != null) ? (Boolean) t.getValue() : null;
                viewModelIsOnWebsite = ViewDataBinding.safeUnbox(temp);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData t = (viewModel != null) ? viewModel.buttonLabel : null;
                updateLiveDataRegistration(1, t);

                // With no view model or no value the label passed on is null.
                viewModelButtonLabel = (t != null) ? (StringResourceModel) t.getValue() : null;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.bindStringModel(this.applyButton, viewModelButtonLabel);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.bindVisible(this.rootLayout, viewModelIsOnWebsite);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        switch (fieldIndex) {
            case 0 :
                // fieldIndex is the registration index used in executeBindings, and fieldId 0 is
                // the value-changed notification.
                return viewModelIsOnWebsite(fieldId, (androidx.lifecycle.LiveData) fieldValue);
            case 1 :
                return viewModelButtonLabel(fieldId, (androidx.lifecycle.LiveData) fieldValue);
        }
        return false;
    }

    private boolean viewModelIsOnWebsite(int fieldId, androidx.lifecycle.LiveData fieldValue) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean viewModelButtonLabel(int fieldId, androidx.lifecycle.LiveData fieldValue) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        // The value is cast without a check, so a different type throws ClassCastException.
        setViewModel((ProductVariantSelectorViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(ProductVariantSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        // Setting the model marks bit 0x4, which both masks include, so both LiveData are re-read
        // on the next pass.
        super.requestRebind();
    }
}
