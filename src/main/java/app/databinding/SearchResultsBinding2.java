/*
 * Binds a search results screen: a coordinator layout with a toolbar, a collapsing header, a
 * header view stub, placeholder and product grids, and two included layouts (a filter bar and a
 * not-found view) that have bindings of their own. The parent links both included bindings to
 * itself and forwards invalidation, pending checks and the lifecycle owner to them. It runs their
 * bindings after its own. Its own flags are 0x1 and 0x2 for changes reported by the included
 * bindings and 0x8 for a full invalidation; only 0x8 leads to a direct change in the parent's
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdabex.honeyandroid.R;

import app.productgrid.ProductGridViewModel;

public final class SearchResultsBinding2 extends app.databinding.ToolbarListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayIds = {"filter_bar"};
        // Slot 1, the toolbar, includes filter_bar as slot 3, and slot 2, the scroll view,
        // includes search_result_not_found as slot 4.
        includedLayouts.setIncludes(1, new int[]{3},
                new int[]{R.layout.filter_bar}, includedLayIds);
        includedLayIds = new String[1];
        includedLayIds[0] = "search_result_not_found";
        includedLayouts.setIncludes(2, new int[]{4},
                new int[]{R.layout.search_result_not_found}, includedLayIds);
        viewIdMap = new SparseIntArray();
        // Views reached by plain id take slots 5 to 9, which is why mapBindings is given a count
        // of 10.
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.collapsing_header, 6);
        viewIdMap.put(R.id.header_view_stub, 7);
        viewIdMap.put(R.id.placeholder_grid, 8);
        viewIdMap.put(R.id.product_grid, 9);
    }

    public SearchResultsBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    private SearchResultsBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (RecyclerBinding6) bindings[3],
                (Toolbar) bindings[1], new androidx.databinding.ViewStubProxy((ViewStub) bindings[7]),
                (RecyclerView) bindings[8], (RecyclerView) bindings[9], (ToggleButtonBinding) bindings[4],
                (NestedScrollView) bindings[2]);
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        final ConstraintLayout collapsingHeader = (ConstraintLayout) bindings[6];
        this.coordinatorLayout.setTag(null);
        // link the included bindings to this parent binding
        ViewDataBinding recyclerBinding = this.recyclerBinding;
        // Setting mContainingBinding makes a rebind requested by the included binding go through
        // this parent instead of being scheduled on its own.
        if (recyclerBinding != null) {
            recyclerBinding.mContainingBinding = this;
        }

        this.toolbar.setTag(null);
        this.viewStub.d = this;
        ViewDataBinding toggleButtonBinding = this.toggleButtonBinding;
        if (toggleButtonBinding != null) {
            toggleButtonBinding.mContainingBinding = this;
        }

        this.root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the children as well means the next pass rebinds every view of both
        // included layouts, not only the parent's.
        this.recyclerBinding.invalidateAll();
        this.toggleButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are asked only when the parent's own flags are clear; if either child has
        // pending work, the whole screen counts as pending.
        if (this.recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toggleButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        ProductGridViewModel viewModel = (ProductGridViewModel) variable;
        return true;
    }

    @Override
    public final void setViewModel() {}

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as the parent's.
        this.recyclerBinding.setLifecycleOwner(lifecycleOwner);
        this.toggleButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerBinding((RecyclerBinding6) object, fieldId);
            case 1 :
                return onChangeToggleButtonBinding((ToggleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(RecyclerBinding6 RecyclerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleButtonBinding(ToggleButtonBinding ToggleButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x8L) != 0L) {
                // Only a full invalidation (0x8) enables the toggle binding; changes reported as
                // 0x1 or 0x2 skip this step and go straight to the children below.
                this.toggleButtonBinding.setEnabled(true);
        }
        // The included bindings run on every pass, after the parent's own step, whatever the
        // parent's flags were.
        this.recyclerBinding.executeBindingsInternal();
        this.toggleButtonBinding.executeBindingsInternal();
        ViewDataBinding stubBinding = this.viewStub.b;
        if (stubBinding != null) {
            stubBinding.executeBindingsInternal();
        }
    }
}
