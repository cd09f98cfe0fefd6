/*
 * Binds a layout made of one TextView, with no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class SingleTextBinding extends EmptyStateBinding {

    public SingleTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot and no id map, so bindings[0] is the root TextView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Wires up the views mapped from the layout.
    private SingleTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
        // With the root's layout tag cleared, the binding is stored on it under R.id.dataBinding,
        // where DataBindingUtil.getBinding looks.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. Setting it makes hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int modeField) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any value is accepted and dropped, since there is no field to store it in.
        return true;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
