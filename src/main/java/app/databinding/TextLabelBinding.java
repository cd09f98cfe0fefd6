/*
 * Shows the label of a ChoiceItem in a single TextView. setItem stores and observes the item, and
 * a change notification from the item marks bit 1 while invalidateAll marks bit 2. executeBindings
 * reads the label whenever either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import profilelist.ChoiceItem;

public final class TextLabelBinding extends TextLabelBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public TextLabelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The single bound view at index 0 is labelView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextLabelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, root, (TextView) objArr[0]);
        this.labelView.setTag(null);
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
            // Bit 2 and the item bit 1 make up mask 3, so either one makes the next pass reset the
            // text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 must match updateRegistration(0, item) in setItem.
                return onItemChange((ChoiceItem) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(ChoiceItem localData, int fieldId) {
        // Only fieldId 0 is a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // Throws ClassCastException for any argument that is not a ChoiceItem.
        setItem((ChoiceItem) variableId);
        return true;
    }

    @Override
    public final void setItem(ChoiceItem item) {
        // Observing under id 0 sends the item's notifications to onItemChange, and a new item
        // replaces the earlier registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String itemTitle = null;
        ChoiceItem item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;

        // With a null item itemTitle stays null, so the label text is cleared. For example,
        // setItem(item) sets bit 1, and 1 & 3 is 1, so item.getLabel() is shown.
        if ((dirtyFlags & 3) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getLabel();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemTitle);
        }
    }
}
