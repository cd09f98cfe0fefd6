/*
 * Binds a layout whose root is itself a MaterialButton, with no variables and no observed data.
 * setVariable accepts anything and ignores it, onFieldChange always reports no change, and
 * executeBindings only clears the flag word. The flags therefore only show whether a pass has run
 * since construction or the last invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class MaterialButtonBinding2 extends MaterialButtonBinding  {

    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    public MaterialButtonBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot with no include table or id map: the root button in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private MaterialButtonBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[0]);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable)  {
        // Returns true for any value without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
