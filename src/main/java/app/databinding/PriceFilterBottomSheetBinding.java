/*
 * Wires a price-range bottom sheet made of min and max labels, a RangeSlider and an included
 * action_buttons binding that serves as its toolbar. No variables are bound; the only values set
 * are the reset and apply button labels, which are pushed into the include on a full rebind.
 * Pending state, invalidation and the lifecycle owner are passed on to the include.
 * executeBindings always runs the include's own bind last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.slider.RangeSlider;
import com.ixdabex.honeyandroid.R;

public final class PriceFilterBottomSheetBinding extends PriceRangeBinding3 {
    /**
     * Seven slots: the root at 0, the action_buttons include at 1, and the ID-mapped views at 2 to
     * 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bit 1 marks a change reported by the buttons include, and bit 2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"action_buttons"};
        INCLUDED_LAYOUTS.setIncludes(0, new int[]{1}, new int[]{R.layout.action_buttons}, layouts);
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.product_price_filter_header, 2);
        SPARSE_VIEW_IDS.put(R.id.header_divider, 3);
        SPARSE_VIEW_IDS.put(R.id.min_price_label, 4);
        SPARSE_VIEW_IDS.put(R.id.price_range_slider, 5);
        SPARSE_VIEW_IDS.put(R.id.max_price_label, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated as well, so both bindings rebind on the next pass.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and reports it as handled.
        return true;
    }

    public PriceFilterBottomSheetBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private PriceFilterBottomSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ButtonsBinding) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (RangeSlider) bindings[5]);
        View headerDivider = (View) bindings[3];
        TextView headerView = (TextView) bindings[2];
        ViewDataBinding containedLayout = this.toolbarLayout;
        if (containedLayout != null) {
            // Linking the include to this binding makes its rebind requests go through this
            // parent.
            containedLayout.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the buttons include, is handled. It sets bit 1, which executeBindings never
        // tests; the include is rebound only because its own bind runs on every pass.
        if (localFieldId != 0) {
            return false;
        }
        ButtonsBinding buttons = (ButtonsBinding) object;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The labels are set only when bit 2 is present, that is, after invalidateAll, including
        // the call in the constructor.
        if ((dirtyFlags & 2) != 0) {
            this.toolbarLayout.setSubtitle(this.mRoot.getResources().getString(R.string.product_price_filter_bottom_sheet_reset_button));
            this.toolbarLayout.setVisible(Boolean.TRUE);
            this.toolbarLayout.setTitle(this.mRoot.getResources().getString(R.string.product_price_filter_bottom_sheet_apply_button));
            this.toolbarLayout.setExpanded(true);
        }
        // Runs after the setters above so the include binds the labels just given to it.
        this.toolbarLayout.executeBindingsInternal();
    }
}
