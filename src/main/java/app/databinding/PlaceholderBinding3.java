/*
 * Binds a static placeholder layout with a ConstraintLayout root and seven placeholder views.
 * Nothing is bound to them, so executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.placeholder.PlaceholderItem;
import com.ixdabex.honeyandroid.R;

public final class PlaceholderBinding3 extends PlainViewBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Ids map to slots 1 to 7. The mapped placeholders are not stored; only the root is
        // touched after mapping.
        sparseIntArray.put(R.id.placeholder_1, 1);
        sparseIntArray.put(R.id.placeholder_2, 2);
        sparseIntArray.put(R.id.placeholder_3, 3);
        sparseIntArray.put(R.id.placeholder_4, 4);
        sparseIntArray.put(R.id.placeholder_5, 5);
        sparseIntArray.put(R.id.placeholder_6, 6);
        sparseIntArray.put(R.id.placeholder_7, 7);
    }

    public PlaceholderBinding3(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        ((ConstraintLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, VIEW_IDS)[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // A non-null object that is not a PlaceholderItem throws ClassCastException. Null passes,
        // and the item is not kept either way.
        PlaceholderItem placeholderItem = (PlaceholderItem) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit set here, and hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
