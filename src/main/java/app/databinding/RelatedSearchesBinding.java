/*
 * Binds a LinearLayout holding a related-searches chip group and stores a RelatedSearchViewModel
 * in chipState. Neither setVariable nor setChipState marks the binding dirty or registers the view
 * model. executeBindings writes nothing to the views, so storing chipState changes no view in this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.ixdabex.honeyandroid.R;

import app.relatedsearch.RelatedSearchViewModel;

public final class RelatedSearchesBinding extends ChipGroupBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The chip group is slot 1. The root LinearLayout is slot 0 and is found by its binding
        // tag.
        sparseIntArray.put(R.id.related_searches_chip_group, 1);
    }

    public RelatedSearchesBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private RelatedSearchesBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ChipGroup) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // A non-null object of another type throws ClassCastException. Null is stored as is.
        this.chipState = (RelatedSearchViewModel) obj;
        return true;
    }

    @Override // app.databinding.ChipGroupBinding2
    public final void setChipState(RelatedSearchViewModel relatedSearchViewModel) {
        this.chipState = relatedSearchViewModel;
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
            // Bit 2 is the full-rebind bit; bit 1 is reserved for changes on local field 0.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with property id 0 sets bit 1 and returns true. Anything else returns
        // false.
        if (i != 0) {
            return false;
        }
        RelatedSearchViewModel relatedSearchViewModel = (RelatedSearchViewModel) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
