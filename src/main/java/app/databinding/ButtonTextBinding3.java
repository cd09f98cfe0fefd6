/*
 * Binds one string label onto a MaterialButton's text. setLabel stores the label, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes the bits and clears them under the lock,
 * then writes the text only when the label bit or the full-rebind bit 0x2 is pending.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class ButtonTextBinding3 extends LabelButtonBinding {

    /**
     * Bit 0x1 marks a changed label and bit 0x2 a full rebind requested by invalidateAll.
     */
    public long dirtyFlags;

    public ButtonTextBinding3(final View v, final DataBindingComponent bindingComponent) {
        super(bindingComponent, v, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, v, 1, null, null)[0]);
        // All bits are set here until invalidateAll, the last constructor step, narrows them to
        // 0x2.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object variable) {
        // Returns false for every object, because no variable is taken by this binding.
        return false;
    }

    @Override
    public final void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of the label property and defers the text write to the next
        // executeBindings pass.
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String label = this.label;
        // Mask 0x3 covers both bits, so the first pass after invalidateAll (flags 0x2) writes the
        // current label even if setLabel was never called.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.button, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
}
