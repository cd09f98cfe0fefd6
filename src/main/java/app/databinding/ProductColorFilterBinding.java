/*
 * Binds a bottom-sheet layout with an included action-buttons header and a color options
 * RecyclerView. The constructor links the included ButtonsBinding to this binding, and the
 * lifecycle owner, invalidation and pending checks are all passed on to it. executeBindings writes
 * the header's fixed apply and reset labels only on a full invalidation but always runs the
 * header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class ProductColorFilterBinding extends RecyclerBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped: index 0 is the root, index 1 includes the action_buttons layout,
        // and ids map to indices 2 through 4, so bindingObjects[4] is the options grid.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_color_filter_header, 2);
        sViewsWithIds.put(R.id.header_divider, 3);
        sViewsWithIds.put(R.id.color_options_grid, 4);
    }

    public long dirtyFlags = -1;
    private ProductColorFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindingObjects) {
        super(bindingComponent, view, (ButtonsBinding) bindingObjects[1], (RecyclerView) bindingObjects[4]);
        ViewDataBinding _binding = this.header;
        if (_binding != null) {
            // Marking this as the containing binding lets the included header route its rebind
            // requests through this binding.
            _binding.mContainingBinding = this;
        }
        ((LinearLayout) bindingObjects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public ProductColorFilterBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the static header texts and expanded state are
        // written once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setSubtitle(this.mRoot.getResources().getString(R.string.product_color_filter_bottom_sheet_reset_button));
            this.header.setVisible(Boolean.TRUE);
            this.header.setTitle(this.mRoot.getResources().getString(R.string.product_color_filter_bottom_sheet_apply_button));
            this.header.setExpanded(true);
        }
        // Runs unconditionally so changes pending inside the header binding are applied even when
        // this binding's own flags are clear.
        this.header.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the header too keeps its views in step after a full refresh of this
        // binding.
        this.header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        switch (fieldIndex) {
            case 0 :
                return header(fieldId, (ButtonsBinding) fieldValue);
        }
        return false;
    }

    private boolean header(int fieldId, ButtonsBinding fieldValue) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change on the header at field id 0 sets bit 0x1 and returns true, so the
                    // framework schedules a rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        return true;
    }
}
