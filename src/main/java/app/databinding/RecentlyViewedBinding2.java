/*
 * Binds a recently viewed section made of a ConstraintLayout root, a title text and a recycler
 * view; the recycler view is handed to the superclass. setVariable accepts a section view model
 * but keeps nothing from it. No observables are registered, and executeBindings writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import shopping.recentlyviewed.RecentlyViewedSectionViewModel;

/**
 * Only bit 0x2 is ever set, by invalidateAll(); h() clears it without touching a view.
 */
public final class RecentlyViewedBinding2 extends app.databinding.RecyclerOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The title and the recycler are found by id and placed in slots 1 and 2 of the three-slot
        // array; slot 0 is the root.
        sViewsWithIds.put(R.id.recently_viewed, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RecentlyViewedBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 3, null, sViewsWithIds));
    }

    private RecentlyViewedBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        final TextView recentlyViewedTitle = (TextView) bindings[1];
        final ConstraintLayout recentlyViewed = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has resolved it.
        recentlyViewed.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The cast throws ClassCastException for a non-null value of another type; otherwise the
        // value is dropped and true is returned.
        RecentlyViewedSectionViewModel item = (RecentlyViewedSectionViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any callback is reported as causing no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
