/*
 * Binds a placeholder filter bar layout that has no variables, so a binding pass only clears the
 * dirty flag. The five placeholder views are located by id through mapBindings, and none is kept
 * in a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class FilterBarPlaceholderBinding extends BareLayoutBinding {
    /**
     * Maps each placeholder id to slots 1 to 5; slot 0 is the tagged root, which is why six slots
     * are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.results_title_placeholder, 1);
        sViewsWithIds.put(R.id.filter_bar_item_one_placeholder, 2);
        sViewsWithIds.put(R.id.filter_bar_item_two_placeholder, 3);
        sViewsWithIds.put(R.id.filter_bar_item_three_placeholder, 4);
        sViewsWithIds.put(R.id.filter_bar_item_four_placeholder, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No expression reads the flags, so a pass only resets them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public FilterBarPlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private FilterBarPlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // Every bit stays set until invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library return this binding for its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // Accepts and ignores any variable, including null.
        return true;
    }
}
