/*
 * Binds a layout that has a LinearLayout root and no bound expressions, so every variable is
 * ignored and a rebind only clears the single dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public class EmptyBinding3 extends EmptyBinding2 {
    public long dirtyFlags;

    public EmptyBinding3(View view, DataBindingComponent dataBindingComponent) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1;
        ((LinearLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
