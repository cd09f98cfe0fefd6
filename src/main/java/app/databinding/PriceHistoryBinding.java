/*
 * Binds a price-history layout that holds two included label bindings, and forwards each lifecycle
 * step to them. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each call
 * through to both footerInclude and headerInclude. This binding applies no values of its own. Its
 * flags record a full rebind (bit 8) and change reports from the two includes (bits 1 and 2).
 * executeBindings clears the flags and then has each include apply its own pending changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.pricehistory.ui.PriceHistoryViewModel;

public class PriceHistoryBinding extends ProductActionBinding {
    /**
     * Both price_history_label includes sit inside slot 0, the root, and fill slots 1 and 2 of the
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // 10 matches the bindings-array size passed to mapBindings in the public constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includes;
        String[] strArr = {"price_history_label", "price_history_label"};
        includes.setIncludes(0, new int[]{1, 2}, new int[]{R.layout.price_history_label, R.layout.price_history_label}, strArr);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.top_divider, 3);
        sViewIdMap.put(R.id.center_guideline, 4);
        sViewIdMap.put(R.id.price_chart_image, 5);
        sViewIdMap.put(R.id.price_change_title, 6);
        sViewIdMap.put(R.id.bottom_divider, 7);
        sViewIdMap.put(R.id.price_change_description, 8);
        sViewIdMap.put(R.id.add_to_droplist_button, 9);
    }

    public PriceHistoryBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private PriceHistoryBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (MaterialButton) bindings[9], (ImageTextBinding) bindings[2], (ImageTextBinding) bindings[1], (View) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[6], (AppCompatImageView) bindings[5]);
        Guideline centerGuideline = (Guideline) bindings[4];
        View topDivider = (View) bindings[3];
        this.mDirtyFlags = -1;
        // Setting mContainingBinding makes a rebind requested by the include be requested on this
        // outer binding instead.
        ViewDataBinding viewDataBinding = this.headerInclude;
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        ViewDataBinding viewDataBinding2 = this.footerInclude;
        if (viewDataBinding2 != null) {
            viewDataBinding2.mContainingBinding = this;
        }
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The includes are invalidated as well, so they rebind their
            // own views on the same pass.
            this.mDirtyFlags = 8;
        }
        this.footerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either include also counts, so this returns true even when this
        // binding's own flags are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two included bindings. Each sets its own bit (1 or 2), and
        // only for field id 0, the change of the whole object.
        if (localFieldId == 0) {
            return localFieldId0((ImageTextBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return localFieldId1((ImageTextBinding) object, fieldId);
    }

    private boolean localFieldId0(ImageTextBinding Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean localFieldId1(ImageTextBinding Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(Object variable) {
        PriceHistoryViewModel viewModel = (PriceHistoryViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, and each include then applies its own
            // pending changes.
            this.mDirtyFlags = 0;
        }
        this.footerInclude.executeBindingsInternal();
        this.headerInclude.executeBindingsInternal();
    }
}
