/*
 * Maps a filter bar layout into FilterBarBinding: a root LinearLayout, a tooltip anchor view and a
 * recycler view. It keeps only a single-bit dirty flag. No variables or observed fields feed this
 * binding, so executeBindings just clears the flag and writes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class FilterButtonBinding extends FilterBarBinding {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filter_tooltip_anchor, 1);
        viewIds.put(R.id.filter_button_recycler_view, 2);
    }

    public FilterButtonBinding(final View root, final DataBindingComponent bindingComponent) {
        // Three slots and no included layouts: 0 is the root, 1 the tooltip anchor and 2 the
        // recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FilterButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2],
                (LinearLayout) bindings[0],
                (View) bindings[1]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it stays set only until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
