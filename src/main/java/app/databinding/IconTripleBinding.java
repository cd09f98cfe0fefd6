package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * Binding spread over several root views. It binds no variables, and bit 1 is the only flag.
 */
public final class IconTripleBinding extends IconTripleBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public IconTripleBinding(androidx.databinding.f_2 bindingComponent, View[] roots) {
        Object[] objArr = new Object[3];
        // Each root adds its views to the same three-slot array.
        for (int i = 0; i < roots.length; i++) {
            ViewDataBinding.r(bindingComponent, roots[i], objArr, null, null, true);
        }
        // roots must be non-empty: roots[0] becomes the root, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], (AppCompatImageView) objArr[0], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[2]);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        // Every root is tagged, so any of them resolves to this binding.
        for (View root : roots) {
            root.setTag(R.id_2.dataBinding, this);
        }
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
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
