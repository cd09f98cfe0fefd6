/*
 * Binds a search results screen made of a coordinator layout, mapped views and three included
 * layout bindings, with no variables of its own. Its own work is bookkeeping. executeBindings
 * clears its flags and runs each included binding. hasPendingBindings checks its flags and then
 * each included binding. invalidateAll marks itself and each included binding before requesting
 * one rebind. The included bindings are registered in slots 0 to 2, so their notifications set
 * bits 0x1, 0x2 and 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.explore.exploreStoreComponent.ExploreStoresComponentView;
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsCountView;
import com.ixdabex.honeyandroid.ui.search.results.store.StoreInfoCardView;

public final class SearchResultsBinding3 extends StoresBinding {

    /**
     * Describes which included layouts sit inside which parent views of the 18-entry binding
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        String[] globalSearchNames = {"global_search_placeholder_view"};
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // Index 0, the root, holds the global search placeholder at index 5. Index 1 holds the
        // spell check suggestion at index 3, and index 2 holds the filter bar at index 4.
        includedLayouts.setIncludes(0, new int[]{5}, new int[]{R.layout.global_search_placeholder_view}, globalSearchNames);
        String[] spellCheckNames = {"spell_check_suggestion"};
        includedLayouts.setIncludes(1, new int[]{3}, new int[]{R.layout.spell_check_suggestion}, spellCheckNames);
        String[] filterBarNames = {"filter_bar"};
        includedLayouts.setIncludes(2, new int[]{4}, new int[]{R.layout.filter_bar}, filterBarNames);
        // Views found by id fill indices 6 to 17.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.app_bar_layout, 6);
        viewIndexMap.put(R.id.collapsing_header, 7);
        viewIndexMap.put(R.id.storeInfoCard, 8);
        viewIndexMap.put(R.id.related_stores_component, 9);
        viewIndexMap.put(R.id.store_result_count, 10);
        viewIndexMap.put(R.id.stores_title, 11);
        viewIndexMap.put(R.id.store_result_middle_dot_separator, 12);
        viewIndexMap.put(R.id.store_result_count_text, 13);
        viewIndexMap.put(R.id.related_stores_carousel, 14);
        viewIndexMap.put(R.id.filter_toolbar, 15);
        viewIndexMap.put(R.id.product_results_count, 16);
        viewIndexMap.put(R.id.search_results, 17);
    }

    public SearchResultsBinding3(final View v, final DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 18, includedLayouts, viewIndexMap));
    }

    // Receives the views and included bindings mapped from the layout.
    private SearchResultsBinding3(final View v, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Indices 3, 4 and 5 arrive as the included bindings for the spell check suggestion,
        // filter bar and global search placeholder, typed TextButtonBinding, RecyclerBinding6 and
        // MainLayoutBinding.
        super(bindingComponent, v, (CoordinatorLayout) bindings[0], (RecyclerBinding6) bindings[4], (Toolbar) bindings[15], (MainLayoutBinding) bindings[5], (SearchResultsCountView) bindings[16], (ExploreStoresComponentView) bindings[14], (ConstraintLayout) bindings[9], (RecyclerView) bindings[17], (TextButtonBinding) bindings[3], (StoreInfoCardView) bindings[8], (TextView) bindings[13], (TextView) bindings[11]);
        this.dirtyFlags = -1L;
        this.coordinatorRoot.setTag(null);
        // Each included binding points back to this one as its container.
        final ViewDataBinding headerLayout = this.headerLayout;
        if (headerLayout != null) {
            // With the container set, a rebind requested by the included binding is routed through
            // this binding.
            headerLayout.mContainingBinding = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        final ViewDataBinding searchLayout = this.searchLayout;
        if (searchLayout != null) {
            searchLayout.mContainingBinding = this;
        }
        final ViewDataBinding emptyState = this.emptyState;
        if (emptyState != null) {
            emptyState.mContainingBinding = this;
        }
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all three included bindings, so the LiveData they observe
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final Object variable) {
        // Returns true for any object and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No own views are bound, so clearing the flags is all this binding does before
            // running the included bindings in a fixed order.
            this.dirtyFlags = 0L;
        }
        this.emptyState.executeBindingsInternal();
        this.headerLayout.executeBindingsInternal();
        this.searchLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are read under the lock. The included bindings are then checked
            // outside the lock, stopping at the first one that has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, above the three slot bits.
            this.dirtyFlags = 8L;
        }
        // Each included binding is invalidated as well, so a single rebind refreshes the whole
        // screen.
        this.emptyState.invalidateAll();
        this.headerLayout.invalidateAll();
        this.searchLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int presumablyFrequently) {
        // Slot 0 is the TextButtonBinding, slot 1 the RecyclerBinding6 and slot 2 the
        // MainLayoutBinding. Slot n sets bit 1 << n, and only field id 0 counts as a change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final MainLayoutBinding mainLayoutBinding = (MainLayoutBinding) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final RecyclerBinding6 recyclerBinding6 = (RecyclerBinding6) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final TextButtonBinding textButtonBinding = (TextButtonBinding) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
