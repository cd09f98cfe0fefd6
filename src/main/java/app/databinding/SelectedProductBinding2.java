/*
 * Concrete binding that shows or hides a RecyclerView according to the hasMultipleCategories
 * LiveData of a VariantSelectorViewModel. setVariant stores the model and raises bit 0x2,
 * onFieldChange raises bit 0x1 when that LiveData changes, and invalidateAll raises bit 0x4.
 * executeBindings reads and clears all flags. If any of the three bits is set, it re-registers the
 * LiveData and applies its value to the list's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.category.VariantSelectorViewModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.selectedProduct.SelectedProductView;

public final class SelectedProductBinding2 extends SelectedProductBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        // Maps the selected product view to slot 2 and the divider to slot 3; slot 0 is the root
        // LinearLayout and slot 1 the RecyclerView.
        SelectedProductBinding2.viewIds.put(R.id.selected_product, 2);
        SelectedProductBinding2.viewIds.put(R.id.selected_product_divider, 3);
    }
    
    public SelectedProductBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SelectedProductBinding2.viewIds));
    }
    
    private SelectedProductBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1], (SelectedProductView) bindings[2]);
        final View divider = (View) bindings[3];
        this.pendingFlags = -1L;
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        this.setVariant((VariantSelectorViewModel) o);
        return true;
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final VariantSelectorViewModel variant = this.variant;
        // Mask 7 joins all three bits, so a new model, a LiveData change or a full rebind each
        // lead to the same work. With flags of 0x2 and a null variant, nothing is registered and
        // false is passed to bindVisible.
        final long changed = 7L & pendingFlags;
        boolean visible = false;
        if (changed != 0L) {
            LiveData hasMultipleCategories;
            if (variant != null) {
                hasMultipleCategories = variant.hasMultipleCategories;
            } else {
                hasMultipleCategories = null;
            }
            // Slot 0 follows the current model's LiveData; registering null drops observation of
            // the previous one.
            this.updateLiveDataRegistration(0, hasMultipleCategories);
            // A missing LiveData or a null value unboxes to false.
            visible = ViewDataBinding.safeUnbox(hasMultipleCategories != null ? (Boolean) hasMultipleCategories.getValue() : null);
        }
        if (changed != 0L) {
            ViewBindings.bindVisible(this.recyclerView, visible);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setVariant(final VariantSelectorViewModel variant) {
        this.variant = variant;
        synchronized (this) {
            this.pendingFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only slot 0 with field id 0 marks a change; anything else returns false and schedules
        // nothing.
        if (localFieldId != 0) {
            return false;
        }
        final androidx.lifecycle.MutableLiveData hasMultipleCategories = (androidx.lifecycle.MutableLiveData) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
