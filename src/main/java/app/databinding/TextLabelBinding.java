package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import adapters.BindingAdapters;
import profilelist.ChoiceItem;

/**
 * Binds a ChoiceItem title to one label. Flag bits: 1 item, 2 full rebind. Mask 3 in h() means
 * either one.
 */
public final class TextLabelBinding extends TextLabelBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public TextLabelBinding(View root, androidx.databinding.f_2 bindingComponent) {
        Object[] objArr = ViewDataBinding.s(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, (TextView) objArr[0]);
        this.labelView.setTag(null);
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
        switch (localFieldId) {
            case 0:
                // Id 0 must match D(0, item) in setItem.
                return onItemChange((ChoiceItem) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(ChoiceItem localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean B(Object variableId) {
        // Casts without checking, so a value that is not a ChoiceItem throws ClassCastException.
        setItem((ChoiceItem) variableId);
        return true;
    }

    @Override
    public final void setItem(ChoiceItem item) {
        D(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        g(59);
        w();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        String itemTitle = null;
        ChoiceItem item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;

        // title is a plain field. A later change shows only after setItem or a change reported for
        // fieldId 0.
        if ((dirtyFlags & 3) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves itemTitle null, and that null is passed on as is.
            BindingAdapters.setText(this.labelView, itemTitle);
        }
    }
}
