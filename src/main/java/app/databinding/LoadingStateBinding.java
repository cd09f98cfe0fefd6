/*
 * Shows or hides a loading view over a product grid according to the isLoading StateFlow of a
 * DroplistSharedViewModel. setViewModel, StateFlow emissions and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears them,
 * re-registers the flow and passes its current value to the loading view. The grid is only held as
 * a reference and is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.ui.common2.ViewBindings;
import droplist.DroplistSharedViewModel;

public final class LoadingStateBinding extends LoadingListBinding {
    /**
     * Only the product grid is found by id, at slot 2; slots 0 and 1 are found by binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the isLoading flow, bit 2 the view model and bit 4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.product_grid, 2);
    }

    public LoadingStateBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LoadingStateBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, (LoadingView) views[1], (RecyclerView) views[2]);
        loadingView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        setViewModel((DroplistSharedViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(DroplistSharedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so an emission that arrives while binding sets a
        // fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DroplistSharedViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any dirty flag rebinds loading; setViewModel, for
        // example, gives 2 & 7 = 2.
        long loadingFlags = dirtyFlags & 7L;
        boolean loading = false;
        if (loadingFlags != 0L) {
            kotlinx.coroutines.flow.StateFlow<Boolean> loadingFlow;
            if (viewModel != null) {
                loadingFlow = viewModel.isLoading;
            } else {
                loadingFlow = null;
            }
            // Re-registering slot 0 moves observation to the current view model's flow, and its
            // emissions return through onFieldChange with localFieldId 0.
            updateStateFlowRegistration(0, loadingFlow);
            // A missing view model, flow or value unboxes to false, which is then passed to
            // bindVisible.
            loading = ViewDataBinding.safeUnbox(loadingFlow != null ? loadingFlow.getValue() : null);
        }
        if (loadingFlags != 0L) {
            ViewBindings.bindVisible(loadingView, loading);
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
            // Bit 4 alone lies within mask 7, so the next pass rebinds loading.
            mDirtyFlags = 4L;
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
        kotlinx.coroutines.flow.StateFlow loadingFlow = (kotlinx.coroutines.flow.StateFlow) object;
        // Only fieldId 0 marks bit 1; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
