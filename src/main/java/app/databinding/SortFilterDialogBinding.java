/*
 * Binds the sort-and-filter dialog, whose only bound content is an included action_buttons layout
 * held as navDrawer. On any pass where the full-rebind bit 2 is set, it gives the include its
 * reset and apply labels from string resources and makes it visible and expanded. Every pass ends
 * by running the include's own pending bindings. A change reported by the include sets bit 1,
 * which by itself only reruns the include. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the include too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdabex.honeyandroid.R;

public final class SortFilterDialogBinding extends NavDrawerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // 6 slots: the include fills slot 1 inside root slot 0, and the toolbar, cancel button,
        // divider and pager fill slots 2 to 5 from the map.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(0, new int[]{1}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.main_filter_toolbar, 2);
        sViewIdMap.put(R.id.cancel_button, 3);
        sViewIdMap.put(R.id.toolbar_divider, 4);
        sViewIdMap.put(R.id.sort_and_filter_view_pager, 5);
    }

    public SortFilterDialogBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private SortFilterDialogBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ButtonsBinding) bindings[1], (ImageButton) bindings[3], (Toolbar) bindings[2], (ViewPager2) bindings[5]);
        View toolbarDivider = (View) bindings[4];
        this.mDirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.navDrawer;
        // Makes a rebind requested by the include be requested on this binding instead.
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.navDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the include, is observed, and bit 1 is set only for field id 0.
        if (localFieldId != 0) {
            return false;
        }
        return localFieldId0((ButtonsBinding) object, fieldId);
    }

    private boolean localFieldId0(ButtonsBinding Object, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The argument is not read, and true is returned for any value.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll. These labels are therefore pushed on the first pass
        // and after each full invalidation, but not when the include alone changed (bit 1).
        if ((2 & dirtyFlags) != 0) {
            // The labels are read through the root view's resources.
            this.navDrawer.setSubtitle(this.mRoot.getResources().getString(R.string.product_sort_filter_main_dialog_reset_button));
            this.navDrawer.setVisible(Boolean.TRUE);
            this.navDrawer.setTitle(this.mRoot.getResources().getString(R.string.product_sort_filter_main_dialog_apply_button));
            this.navDrawer.setExpanded(true);
        }
        this.navDrawer.executeBindingsInternal();
    }
}
