/*
 * Holds a result count title and a store list for search results; both are found by id and handed
 * to the superclass. No values are bound, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class SearchStoreListBinding extends StoreListLayoutBinding {
    /**
     * The title lands in slot 1 and the list in slot 2; slot 0 is the tagged root, hence three
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.result_count_title, 1);
        sViewsWithIds.put(R.id.search_store_list, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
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
            // Bit 1 is the only flag; hasPendingBindings reports it until the next pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SearchStoreListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private SearchStoreListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The two mapped views go to the superclass; the root only has its tag cleared here.
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // Variables are accepted and discarded.
        return true;
    }
}
