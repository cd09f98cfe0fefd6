/*
 * Binds a layout with a LinearLayout root, a label and a divider. It has no variables or observed
 * fields. The constructor maps the views, tags the root with this binding and marks it dirty, and
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class LabelDividerBinding extends app.databinding.LinearTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The label and divider are found by view id at slots 1 and 2. Slot 0 is the LinearLayout
        // root, which the base class keeps as container.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    public LabelDividerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LabelDividerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[0]);
        // The divider is only type-checked; the base class does not keep it.
        View divider = (View) bindings[2];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and reports success for any variable.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single full-rebind bit is enough because there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
