package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import adapters.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

/**
 * Dirty bits: 0x1 when setLabel runs, and 0x2 for the full rebind from q().
 */
public final class ButtonTextBinding3 extends LabelButtonBinding {

    public long dirtyFlags;

    public ButtonTextBinding3(final View v, final f_2 bindingComponent) {
        // The bindings array has one entry, the button at slot 0.
        super(bindingComponent, v, (MaterialButton) ViewDataBinding.s(bindingComponent, v, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.q();
    }

    @Override
    public final boolean B(final Object variable) {
        // The label is not accepted through this path; only setLabel updates it.
        return false;
    }

    @Override
    public final void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.g(55);
        this.w();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String label = this.label;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Either bit rewrites the text, including a null label.
            BindingAdapters.setText(this.button, label);
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.w();
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object o) {
        return false;
    }
}
