/*
 * Binds a search message item to a badge text view inside a frame. Setting the item marks dirty
 * bit 1 and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * lock. When either the item bit or the invalidate-all bit is set, it pushes the item's string
 * model into the badge text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import search.message.SearchMessageItem;

public final class CouponBadgeBinding extends FrameLayoutBinding {

    public long mDirtyFlags;
    public final TextView badgeText;

    public CouponBadgeBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
            mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    // The layout's views are mapped once and shared by all of the lookups below.
    private CouponBadgeBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        FrameLayout frame = (FrameLayout) this.frameLayout;
        frame.setTag((Object) null);
        TextView text = (TextView) bindings[1];
        this.badgeText = text;
        text.setTag((Object) null);
        // Storing the binding on the root view under R.id.dataBinding lets it be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 set above with bit 2, so the first executeBindings binds
        // the text even before any item is set.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object value) {
        this.viewModel = (SearchMessageItem) value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(59);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SearchMessageItem viewModel = this.viewModel;
        StringResourceModel text = null;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidate-all). For example, flags 2 with a
        // null item leave text null, and that null is still passed to bindStringModel.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            text = viewModel.getItem();
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindStringModel(this.badgeText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is never registered as an observable, so no field change reaches this binding.
        boolean changed = false;
        return changed;
    }
}
