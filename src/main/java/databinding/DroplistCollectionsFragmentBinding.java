/*
 * Binds the droplist collections layout to a DroplistSharedViewModel and sets two views'
 * visibility from it. setViewModel marks a dirty bit and requests a rebind. executeBindings then
 * re-registers observers on the view model's loading StateFlow (slot 0) and empty-state LiveData
 * (slot 1), and sets each view's visibility from the current value. When either source emits,
 * onFieldChange marks that slot's bit, which leads to another executeBindings pass. The dirty bits
 * are shared state, guarded by synchronizing on the binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import droplist.DroplistSharedViewModel;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of droplist_collections_fragment, the droplist collections page: the list, the loading
 * view (viewModel.isLoading) and the empty state (viewModel.showEmptyState).
 */
public class DroplistCollectionsFragmentBinding extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. The constructor
     * reads slots 1 to 3, and the size of 4 passed to mapBindings is what makes slot 3 valid.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.empty_state, 3);
    }

    public final RecyclerView listRecyclerView;
    public final LoadingView loadingView;
    public final View emptyState;
    private DroplistSharedViewModel mViewModel;
    /**
     * Bits: 1 for the loading flow, 2 for the empty-state data, 4 for the view model, 8 for a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public DroplistCollectionsFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DroplistCollectionsFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 2 is the count of observed sources, matching the two registration slots used in
        // executeBindings.
        super(bindingComponent, root, 2);
        listRecyclerView = (RecyclerView) bindings[1];
        loadingView = (LoadingView) bindings[2];
        emptyState = (View) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static DroplistCollectionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DroplistCollectionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.droplist_collections_fragment, parent, attachToParent, null);
    }

    public DroplistSharedViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(DroplistSharedViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((DroplistSharedViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        DroplistSharedViewModel viewModel = mViewModel;
        // A null view model gives null sources, which unregisters both slots and hides both views.
        StateFlow<Boolean> loading = viewModel == null ? null : viewModel.isLoading;
        LiveData<Boolean> empty = viewModel == null ? null : viewModel.getShowEmptyState();
        updateStateFlowRegistration(0, loading);
        updateLiveDataRegistration(1, empty);
        // Only an exact TRUE shows the view; false or a null value hides it. For example, loading
        // true and empty null show the loading view and hide the empty state.
        ViewBindings.bindVisible(loadingView, loading != null && Boolean.TRUE.equals(loading.getValue()));
        ViewBindings.bindVisible(emptyState, empty != null && Boolean.TRUE.equals(empty.getValue()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 sets bit 1 and slot 1 sets bit 2; executeBindings ignores which bit is set
            // and rebinds both views.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
