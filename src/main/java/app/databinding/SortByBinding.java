/*
 * Binds a layout with a RelativeLayout root, a header, a ChipGroup and four Chips. It has no
 * variables or observed fields. The constructor maps the views by id, passes the group and the
 * chips to the base, tags the root with this binding and marks it dirty. executeBindings then only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixdabex.honeyandroid.R;

public final class SortByBinding extends app.databinding.ChipGroupBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so pending work is reported before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Every child view is found by id, at slots 1 to 6, and slot 0 is the root. The seven
        // slots match the count passed to mapBindings.
        sViewsWithIds.put(R.id.sort_by_header, 1);
        sViewsWithIds.put(R.id.sort_by_group, 2);
        sViewsWithIds.put(R.id.sort_by_relevance, 3);
        sViewsWithIds.put(R.id.sort_by_popularity, 4);
        sViewsWithIds.put(R.id.sort_by_price_low_high, 5);
        sViewsWithIds.put(R.id.sort_by_price_high_low, 6);
    }

    public SortByBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SortByBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The chips are passed in the base constructor's parameter order, which is slots 4, 6, 5
        // and 3, not in slot order.
        super(bindingComponent, root, (ChipGroup) bindings[2], (Chip) bindings[4], (Chip) bindings[6],
                (Chip) bindings[5], (Chip) bindings[3]);
        // The header is only type-checked; the base class does not keep it.
        TextView sortByHeader = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and reports success for any variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough here, since no expression is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
