package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import adapters.BindingAdapters;

/**
 * Flag bits: 1 text, 2 full rebind. Mask 3 in h() means either one.
 */
public final class TextOnlyBinding extends TextOnlyBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public TextOnlyBinding(View root, androidx.databinding.f_2 bindingComponent) {
        Object[] objArr = ViewDataBinding.s(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, (TextView) objArr[0]);
        this.textView.setTag(null);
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
            this.dirtyFlags = 2;
        }
        w();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean B(Object variableId) {
        // Always false, since the text is set only through setText.
        return false;
    }

    @Override
    public final void setText(String item) {
        // The String is not tracked by t(), so calling setText again is the only way to change the
        // shown text.
        this.text = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        g(56);
        w();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        String item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read outside the lock. A setText arriving in between is shown now and raises bit 1 for
        // one more pass.
        item = this.text;

        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.textView, item);
        }
    }
}
