/*
 * Binds a layout with one placeholder View and no expressions, and provides a static inflate
 * helper. The binding only tags its root and clears its pending flag; variable and field changes
 * are ignored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class PlaceholderBinding extends PlaceholderBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public PlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        // The single bound view at index 0 is stored as placeholderView.
        super(bindingComponent, root, (View) objArr[0]);
        this.placeholderView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Ignores its argument and reports it as handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Inflates R.layout.filter_list_divider_item into parent, attaching it only when
     * attachToParent is true, with no binding component. The cast assumes that layout yields a
     * PlaceholderBinding; otherwise it throws ClassCastException.
     */
    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PlaceholderBinding) inflateInternal(inflater, R.layout.filter_list_divider_item, parent, attachToParent, null);
    }
}
