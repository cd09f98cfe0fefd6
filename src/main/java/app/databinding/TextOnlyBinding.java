/*
 * Shows a plain String in a single TextView. Only setText feeds it: it stores the string, marks
 * bit 1 and requests a rebind. invalidateAll marks bit 2, and executeBindings writes the text when
 * either bit is set. Nothing is observed, so a new value reaches the view only through another
 * setText call.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;


public final class TextOnlyBinding extends TextOnlyBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public TextOnlyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextOnlyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, root, (TextView) objArr[0]);
        this.textView.setTag(null);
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
            // Bit 2 makes the first pass write the text even before setText is called, which
            // writes null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // Returns false for every argument, so the generic setter never sets the text; only
        // setText does.
        return false;
    }

    @Override
    public final void setText(String item) {
        this.text = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses property id 56, unlike the 59 that the setters of the other bindings send.
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.text;

        // Mask 3 covers setText (1) and invalidateAll (2). A null text clears the view.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, item);
        }
    }
}
