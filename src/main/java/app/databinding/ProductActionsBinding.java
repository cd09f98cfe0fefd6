/*
 * Binds a dialog layout with title, message, cancel button and divider views. setVariable
 * registers a DefaultSelectableItem to be observed under local id 1. onFieldChange turns
 * whole-object changes into dirty bits: local id 0, a MutableLiveData, sets bit 1, and local id 1
 * sets bit 2. invalidateAll sets bit 4. executeBindings takes a snapshot of the flags. Under mask
 * 6 it rebinds the text views through ViewBindings.bindStringModel, and under mask 7 it passes a
 * visibility value for the divider and titleText to ViewBindings.bindVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.ixdabex.honeyandroid.R;

import app.selection.DefaultSelectableItem;
import app.ui.common2.ViewBindings;

public final class ProductActionsBinding extends DialogBinding {
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        // Only the divider needs a map entry. Slots 0 to 5 are found by their binding tags.
        sparseIntArray.put(R.id.divider, 6);
    }

    public ProductActionsBinding(View view, DataBindingComponent dataBindingComponent) {
        // 7 slots, one more than the highest mapped index, 6.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private ProductActionsBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (View) bindings[5], (Button) bindings[3], (Button) bindings[4], (TextView) bindings[1]);
        View divider = (View) bindings[6];
        this.mDirtyFlags = -1;
        this.messageText.setTag((Object) null);
        divider.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        this.messageText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // After this call, a change reported by the item reaches onFieldChange with localFieldId
        // 1.
        updateRegistration(1, (DefaultSelectableItem) variable);
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. Masks 6 and 7 in executeBindings both include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return localFieldId0((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            DefaultSelectableItem item = (DefaultSelectableItem) object;
            // Only field id 0, the whole-object change, sets bit 2. Any other field id is ignored.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean localFieldId0(MutableLiveData InputsViewHolder, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean visible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 7 is the LiveData bit (1), the item bit (2) or a full rebind (4). Example: a change
        // on the item alone gives flags 2, so both the text block (2 & 6) and the visibility block
        // (2 & 7) run.
        long boundField2 = 7 & dirtyFlags;
        if (boundField2 != 0) {
            // Passing null drops any LiveData registered under local id 0.
            updateLiveDataRegistration(0, null);
            // safeUnbox turns the null Boolean into false, so bindVisible below receives false
            // whenever this block runs.
            visible = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            visible = false;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindings.bindStringModel(this.messageText, null);
            ViewBindings.bindStringModel(this.titleText, null);
            ViewBindings.bindStringModel(this.cancelButton, null);
            ViewBindings.bindStringModel(this.messageText, null);
        }
        if (boundField2 != 0) {
            ViewBindings.bindVisible(this.divider, visible);
            ViewBindings.bindVisible(this.titleText, visible);
        }
    }
}
