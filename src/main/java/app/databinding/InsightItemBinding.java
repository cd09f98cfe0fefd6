/*
 * Holds the views of an insight row (icon, title and description) without binding any data to
 * them. The views are found by ID, and setVariable and executeBindings keep no values. The dirty
 * bits only drive hasPendingBindings until the next executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.dorbeto.DorbeToViewModel;

public final class InsightItemBinding extends CollapsibleBinding {
    /**
     * Slots 1 to 3 come from view IDs rather than binding tags; slot 0 is the root layout.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is set when the object in registration slot 0 changes, and bit 2 by invalidateAll. -1
     * keeps the binding pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS.put(R.id.insight_icon, 1);
        SPARSE_VIEW_IDS.put(R.id.insight_title, 2);
        SPARSE_VIEW_IDS.put(R.id.insight_description, 3);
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The argument is cast and discarded. A non-DorbeToViewModel throws
        // ClassCastException; otherwise it always returns true.
        DorbeToViewModel insight = (DorbeToViewModel) variable;
        return true;
    }

    public InsightItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SPARSE_VIEW_IDS));
    }

    private InsightItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only registration slot 0 is handled, and only a whole-object change (fieldId 0) marks it
        // dirty.
        if (localFieldId != 0) {
            return false;
        }
        DorbeToViewModel insight = (DorbeToViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind step, so hasPendingBindings turns false once it
        // runs.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void refreshView() {
    }
}
