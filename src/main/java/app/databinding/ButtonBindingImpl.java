/*
 * Binds a layout whose root view is a single MaterialButton, passed to the parent as actionButton.
 * It has no variables, so a rebind only clears the one dirty bit that invalidateAll sets, and
 * hasPendingBindings reports true until executeBindings has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class ButtonBindingImpl extends ButtonBinding4 {
    public long mDirtyFlags;

    public ButtonBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // All bits stay set only until invalidateAll below replaces them with bit 1, the only flag
        // this class uses.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
