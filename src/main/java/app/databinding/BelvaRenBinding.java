/*
 * Binds a layout holding a continue button, a divider, an included loading-skeleton layout and a
 * scrollable terms area to a BelvaRenViewModel, switching the button and divider from the view
 * model's loading LiveData. setViewModel, LiveData observation and the included header binding
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits to decide what to recompute. The header binding shares this binding's lifecycle owner,
 * invalidation and pending state, and it is rebound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.shared.terms.TermsSecondFormatView;

import app.ui.common2.ViewBindings;
import belvaren.BelvaRenViewModel;

public final class BelvaRenBinding extends TermsSecondFormatBinding {
    /**
     * Seven view slots; the root at slot 0 includes the skeleton layout at slot 3, and that slot
     * becomes headerView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps view ids to slots for views that are found by id rather than by binding tag: error
     * layout 2, scroll area 4, collapsible terms 5, terms content 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the loading LiveData, bit 2 the header binding, bit 4 the view model and bit 8 a
     * full invalidation; invalidateAll in the constructor replaces the initial all-ones value.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayouts = {"shopping_comparison_loading_skeleton"};
        sIncludes.setIncludes(0, new int[]{3}, new int[]{R.layout.shopping_comparison_loading_skeleton}, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 2);
        sViewsWithIds.put(R.id.scroll_area, 4);
        sViewsWithIds.put(R.id.collapsible_terms, 5);
        sViewsWithIds.put(R.id.view_terms_content, 6);
    }

    public BelvaRenBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BelvaRenBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, (LinearLayout) views[5], (MaterialButton) views[1], (View) views[2],
                (ConstraintLayoutBinding) views[3], (RecyclerView) views[4], (TermsSecondFormatView) views[6]);
        // Once the views are mapped, the binding tags on the slot 0 and slot 1 views are no longer
        // needed and are cleared.
        continueButton.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        ViewDataBinding includedBinding = this.headerView;
        if (includedBinding != null) {
            // Links the included binding to this one, so its rebind requests go through the
            // containing binding.
            includedBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Every variable is taken as the view model; another type fails the cast with
        // ClassCastException, and otherwise true is returned.
        setViewModel((BelvaRenViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(BelvaRenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BelvaRenViewModel viewModel = this.viewModel;
        // 0xd is bits 1, 4 and 8, so loading is recomputed after a loading change, a new view
        // model or invalidateAll, but not after a header-only change: flags 2 give 2 & 0xd = 0.
        long loadingFlags = dirtyFlags & 0xdL;
        boolean notLoading = false;
        boolean loading;
        if (loadingFlags != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(0, loadingData);
            // safeUnbox turns a missing view model, LiveData or value into false, so with no data
            // continueButton gets true and divider gets false.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            notLoading = ViewDataBinding.safeUnbox(!loading);
        } else {
            loading = false;
        }
        if (loadingFlags != 0L) {
            ViewBindings.bindVisible(continueButton, notLoading);
            ViewBindings.bindVisible(divider, loading);
        }
        // Runs on every pass whatever the flags, so the included skeleton applies its own pending
        // changes.
        headerView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header binding also counts as pending here.
        return headerView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 lies in the loading mask 0xd, so the next pass
            // recomputes loading.
            mDirtyFlags = 8L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    // Marks the binding dirty when an observed field reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ConstraintLayoutBinding includedBinding = (ConstraintLayoutBinding) object;
            // Only a whole-object change (fieldId 0) of the header binding in slot 1 marks bit 2;
            // other slots and ids return false.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
