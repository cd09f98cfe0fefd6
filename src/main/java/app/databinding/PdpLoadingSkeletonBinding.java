/*
 * Shows or hides a product page's loading skeleton container according to a checked flag kept by
 * AbstractCheckableBinding. setChecked stores the flag, marks bit 0 of a lock-guarded dirty mask,
 * notifies property id 20 and requests a rebind. executeBindings snapshots and clears the mask. On
 * a checked change or a full rebind, it sets the container's visibility from the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class PdpLoadingSkeletonBinding extends AbstractCheckableBinding {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;
    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings.
     */
    public final LinearLayout skeletonContainer;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pdp_loading_skeleton_image_icon, 1);
    }

    public PdpLoadingSkeletonBinding(final View root, final DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root container and 1 is the image icon found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private PdpLoadingSkeletonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        final AppCompatImageView imageIcon = (AppCompatImageView) bindings[1];
        this.skeletonContainer = (LinearLayout) bindings[0];
        this.skeletonContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind. Together with bit 0 from setChecked it forms the mask 3
            // tested in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // No variable is accepted here; the checked flag changes only through setChecked.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = mChecked;

        if ((dirtyFlags & 3) != 0) {
            // Example: setChecked(false) leaves flags 1, and 1 & 3 = 1, so bindVisible runs with
            // false. Boxing and then safeUnbox return the same primitive value.
            ViewBindings.bindVisible(this.skeletonContainer, ViewDataBinding.safeUnbox(Boolean.valueOf(checked)));
        }
    }

    @Override
    public final void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
