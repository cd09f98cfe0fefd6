/*
 * Binding for a category row that has no variables. It maps four views, tags itself on the root
 * and keeps only the dirty-flag bookkeeping that ViewDataBinding requires, so executeBindings has
 * nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;

public final class CategoryItemBinding2 extends ListItemBinding2 {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        // The background image and the two text views are found by id at indices 1 to 3, and index
        // 0 is the ConstraintLayout root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.category_background, 1);
        viewIndexMap.put(R.id.fallback_category_text, 2);
        viewIndexMap.put(R.id.category_text, 3);
    }

    public CategoryItemBinding2(final View v, final DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, viewIndexMap));
    }

    // Receives the views mapped from the layout.
    private CategoryItemBinding2(final View v, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(v, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        // All bits are set here until invalidateAll narrows them to 0x2.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Leaves bit 0x2 pending, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object variable) {
        // Returns false for every object, because no variable is accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no views to update, a rebind only clears the pending bits.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are registered, so no field change is ever handled.
        return false;
    }
}
