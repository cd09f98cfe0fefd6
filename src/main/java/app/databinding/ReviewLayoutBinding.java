/*
 * Binds a layout whose root ConstraintLayout holds a header, a body and two thumb image views.
 * There are no variables, so a rebind only clears the dirty flag. The public constructor maps the
 * views, and the private one hands the two images to TwoImageBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class ReviewLayoutBinding extends TwoImageBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.review_header, 1);
        sViewsWithIds.put(R.id.review_body, 2);
        sViewsWithIds.put(R.id.thumbs_down, 3);
        sViewsWithIds.put(R.id.thumbs_up, 4);
    }

    public ReviewLayoutBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Wires up the views mapped from the layout.
    private ReviewLayoutBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3 and 4 are thumbs_down and thumbs_up, in the order the superclass takes them.
        super(root, (ImageView) bindings[3], (ImageView) bindings[4], bindingComponent);
        TextView reviewBody = (TextView) bindings[2];
        TextView reviewHeader = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It overwrites the all-ones start value, which field
            // initializers set right after super() returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int modeField) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
