/*
 * Binds a layout with a ConstraintLayout root and one MaterialButton, and has no variables to
 * bind. The constructor maps the views, tags the root with this binding and marks it dirty.
 * executeBindings then only clears the dirty flag, so a rebind does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class CloseButtonBinding extends app.databinding.MaterialButtonBinding {
    /**
     * Maps the close button's view id to slot 1 of the array that mapBindings fills. Slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports pending work even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.close_button, 1);
    }

    public CloseButtonBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CloseButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and reports success for any variable, including null.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
