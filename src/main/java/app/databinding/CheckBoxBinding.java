package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * Holds only the check box. Nothing is bound, so bit 1 from q() is the only flag and h() just
 * clears it.
 */
public final class CheckBoxBinding extends CheckBoxBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public CheckBoxBinding(View root, androidx.databinding.f_2 bindingComponent) {
        Object[] objArr = ViewDataBinding.s(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, (CheckBox) objArr[0]);
        this.checkBox.setTag(null);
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
        // Accepts any value and ignores it.
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
