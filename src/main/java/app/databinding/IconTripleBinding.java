/*
 * Binds a layout with several root views that holds three AppCompatImageView icons and has no
 * bound expressions. It only locates the icons and tags every root with the binding. The change
 * handlers ignore everything, and executeBindings just clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class IconTripleBinding extends IconTripleBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public IconTripleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The bound views are looked up across all the roots, 3 in total, and are read in first,
        // second, third order.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }

    private IconTripleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] objArr) {
        // roots[0] becomes the binding's root, so roots must have at least one element or this
        // throws.
        super(bindingComponent, roots[0], (AppCompatImageView) objArr[0], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[2]);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        // Every root gets the tag, not just the first, so the binding can be found from any of
        // them.
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
