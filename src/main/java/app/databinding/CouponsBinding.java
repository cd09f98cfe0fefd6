/*
 * Attaches a binding to a coupons layout that has a coupon view and a divider, but writes no
 * values to either view. The dirty bits only track pending state: invalidateAll and view-model
 * field changes set them, hasPendingBindings reports them, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import coupons.CouponsViewModel;

public final class CouponsBinding extends EmptyBinding5 {
    /**
     * The coupons view at slot 1 and the divider at slot 2 are found by id; the root at slot 0 is
     * found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is a view-model change and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.coupons, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    public CouponsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CouponsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view);
        View couponsView = (View) views[1];
        View dividerView = (View) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        CouponsViewModel viewModel = (CouponsViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 2 alone before requesting the rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Marks the binding dirty when an observed field reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CouponsViewModel viewModel = (CouponsViewModel) object;
        // Only fieldId 0 on slot 0 marks bit 1; every other slot or id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
