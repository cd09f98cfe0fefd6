/*
 * Binds a FrameLayout root in slot 0 that holds a CollapsibleHeader in slot 1. On the first rebind
 * after invalidateAll it applies fixed styling to the header: bottom divider on, top divider off,
 * padding, and a margin call. There are no variables or observers, so this styling runs once for
 * each invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;

import app.support.ViewExtensions;

public final class CollapsibleHeaderBindingImpl extends CollapsibleHeaderBinding {
    public long mDirtyFlags;

    public CollapsibleHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CollapsibleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CollapsibleHeader) bindings[1], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.header.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is the only flag. It is set by invalidateAll and cleared above, so a second
        // executeBindings with no new invalidateAll skips this block.
        if ((dirtyFlags & 1L) != 0L) {
            CollapsibleHeader bottomDividerHeader = this.header;
            // Throws NullPointerException if header is null, before any setter runs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomDividerHeader, "<this>");
            bottomDividerHeader.setHasBottomDivider(true);
            CollapsibleHeader topDividerHeader = this.header;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topDividerHeader, "<this>");
            topDividerHeader.setHasTopDivider(false);
            // The values 16 and 4 are passed as given. ViewExtensions decides their units and
            // which sides they apply to.
            ViewExtensions.setPadding(this.header, 16, 4);
            CollapsibleHeader contentHeader = this.header;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentHeader, "<this>");
            // Only the second argument is fixed, at 0. The nulls are passed through to setMargins
            // unchanged.
            contentHeader.setMargins(null, 0, null, null);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
