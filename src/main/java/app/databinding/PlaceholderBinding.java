package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * No variables are bound. Bit 1 is the only flag; q() sets it and h() clears it.
 */
public final class PlaceholderBinding extends PlaceholderBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public PlaceholderBinding(View root, androidx.databinding.f_2 bindingComponent) {
        Object[] objArr = ViewDataBinding.s(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, (View) objArr[0]);
        this.placeholderView.setTag(null);
        root.setTag(R.id_2.dataBinding, this);
        q();
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        w();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean B(Object variableId) {
        // Accepts any value and ignores it, always reporting true.
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
