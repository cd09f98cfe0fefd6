/*
 * Binds a LinearLayout root that contains a TextView found by id. No data reaches either view, so
 * the binding only tracks whether a rebind is pending and clears that state in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class CollapsibleTextBindingImpl extends TextLinearBinding {
    /**
     * Maps view ids to binding slots for mapBindings. The static block fills it, and that block
     * runs before any constructor can read it.
     */
    public static final SparseIntArray sparseIntArray;
    public long mDirtyFlags;

    public CollapsibleTextBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sparseIntArray));
    }

    private CollapsibleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the TextView registered under R.id.collapsible_text_view, and slot 0 is the
        // root layout, within the two slots requested.
        super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. executeBindings resets it to 0 and has nothing else to do.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.collapsible_text_view, 1);
    }
}
