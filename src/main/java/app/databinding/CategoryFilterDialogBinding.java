/*
 * Binds the category filter dialog layout by mapping its root, toolbar, cancel button, divider,
 * recycler view and an included action-buttons binding into the fields of ToolbarRecyclerBinding.
 * Construction maps the views, registers the included binding as contained, tags the root and
 * forces a full rebind. A dirty bitmask guarded by the instance lock records pending work.
 * executeBindings takes and clears that mask, writes the reset and apply button texts into the
 * included binding only on a full rebind, and then always runs the included binding's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class CategoryFilterDialogBinding extends ToolbarRecyclerBinding {
    // bit 0: included buttons changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Six binding slots: index 0 is the root LinearLayout, 1 is the included action buttons,
        // and 2 to 5 are the views keyed by id below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new int[] { 1 }, new int[] { R.layout.action_buttons },
                new String[] { "action_buttons" });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.category_filter_toolbar, 2);
        viewIds.put(R.id.cancel_button, 3);
        viewIds.put(R.id.toolbar_divider, 4);
        viewIds.put(R.id.categories_recycler_view, 5);
    }

    public CategoryFilterDialogBinding(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings fills a six-element array whose indices match the slots declared in the
        // static block, so the casts in the private constructor depend on that numbering.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private CategoryFilterDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ButtonsBinding) bindings[1],
                (ImageButton) bindings[3],
                (RecyclerView) bindings[5],
                (Toolbar) bindings[2]);
        final View toolbarDivider = (View) bindings[4];
        final ViewDataBinding includedLayout = this.mItemHolder;
        // Registering the included binding as contained ties its rebinding to this binding's own
        // rebind cycle.
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets code holding only the view get back to the
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The dialog counts as pending while either this mask or the included action buttons
            // still hold unapplied changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mItemHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten rather than ORed, so a full rebind replaces any partial
            // flags. The included binding is invalidated too, so it redraws with the texts set
            // below.
            dirtyFlags = 2;
        }
        mItemHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mItemHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeBoundIconLayout((ButtonsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoundIconLayout(ButtonsBinding buttons, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                // Only field 0 of the included binding sets bit 0; any other field id is ignored
                // and returns false.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1, a full rebind, writes the fixed texts and states. A change that sets only
        // bit 0 skips straight to the included binding's execution.
        if ((dirtyFlags & 2) != 0) {
            mItemHolder.setSubtitle(getRoot().getResources().getString(R.string.product_category_filter_dialog_reset_button));
            mItemHolder.setVisible(Boolean.TRUE);
            mItemHolder.setTitle(getRoot().getResources().getString(R.string.product_category_filter_dialog_apply_button));
            mItemHolder.setExpanded(true);
        }
        mItemHolder.executeBindingsInternal();
    }
}
