/*
 * Binds a search-results screen to three variables and three included layouts. The screen has an
 * app bar with a search field and a collapsing toolbar holding a title header; the included
 * layouts are a spell-check suggestion, a filter bar held as includedToolbar, and the title
 * header. filter, a SearchQueryViewModel, is two-way bound to the search field through
 * mSearchTextCallback. query, a StoreViewModel set through setSortOrder, supplies store names,
 * store ids and loading state. sortOrder, a string set through setSearchText, becomes the field's
 * hint. Bits are 0x1 storeNames, 0x2 to 0x8 the included layouts, 0x10 storeIds, 0x20 searchQuery,
 * 0x40 isLoading, 0x80 filter, 0x100 sortOrder, 0x200 query and 0x400 full refresh. The included
 * bindings share this binding's lifecycle owner, invalidation, pending check and binding pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsNotFoundView;

import app.store.search.SearchQueryViewModel;
import app.store.search.StoreViewModel;
import app.ui.common2.ViewBindings;

public final class FragmentSearchResultsBinding extends SearchResultsBinding  {

    /**
     * Two include groups: inside slot 2, the app bar, spell_check_suggestion goes to slot 5 and
     * filter_bar to slot 6; inside slot 3, the title header goes to slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 21 are found by id only.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.databinding.InverseBindingListener mSearchTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Pushes the edited text back into filter.searchQuery.
            String searchQuery = TextViewBindingAdapter.getTextString(searchText);

            SearchQueryViewModel filter = FragmentSearchResultsBinding.this.filter;
            boolean hasFilter = (filter != null) ? true : false;
            if (hasFilter) {
                androidx.lifecycle.MutableLiveData<String> searchQueryLiveData = filter.getSearchQuery();
                boolean hasSearchQueryLiveData = (searchQueryLiveData != null) ? true : false;
                if (hasSearchQueryLiveData) {
                    searchQueryLiveData.setValue(searchQuery);
                }
            }
        }
    };
    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                2,
                new int[]{5, 6},
                new int[]{R.layout.spell_check_suggestion,
                        R.layout.filter_bar},
                new String[]{"spell_check_suggestion", "filter_bar"});
        sIncludes.setIncludes(
                3,
                new int[]{4},
                new int[]{R.layout.store_front_search_result_title_header},
                new String[]{"store_front_search_result_title_header"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_overlay, 7);
        sViewsWithIds.put(R.id.search_overlay_cancel_button, 8);
        sViewsWithIds.put(R.id.store_sale_over_layout, 9);
        sViewsWithIds.put(R.id.sale_over_image, 10);
        sViewsWithIds.put(R.id.just_missed_sale_text, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.product_grid_coordinator, 13);
        sViewsWithIds.put(R.id.result_header, 14);
        sViewsWithIds.put(R.id.items_title, 15);
        sViewsWithIds.put(R.id.middle_dot_separator, 16);
        sViewsWithIds.put(R.id.result_count_text, 17);
        sViewsWithIds.put(R.id.products_not_found_section, 18);
        sViewsWithIds.put(R.id.products_not_found, 19);
        sViewsWithIds.put(R.id.placeholder_grid, 20);
        sViewsWithIds.put(R.id.products_grid, 21);
    }

    public FragmentSearchResultsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A count of 22 covers slots 0 to 21.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentSearchResultsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 6, the filter_bar include, becomes includedToolbar; slot 5 becomes
        // spellCheckSuggestion and slot 4 becomes titleHeader, matching the include table.
        super(bindingComponent, root, (RecyclerBinding6) bindings[6]
            , (RecyclerView) bindings[20]
            , (CoordinatorLayout) bindings[13]
            , (RecyclerView) bindings[21]
            , (SearchResultsNotFoundView) bindings[19]
            , (NestedScrollView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[14]
            , (FrameLayout) bindings[7]
            , (ImageButton) bindings[8]
            , (EditText) bindings[1]
            , (TextButtonBinding) bindings[5]
            , (AppBarLayout) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (TitledItemBinding) bindings[4]
            );
        // Each included binding gets this binding as its container, so its rebind requests go
        // through this binding.
        if (includedToolbar != null) {
            includedToolbar.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((CollapsingToolbarLayout) bindings[3]).setTag(null);
        this.searchText.setTag(null);
        if (spellCheckSuggestion != null) {
            spellCheckSuggestion.mContainingBinding = this;
        }
        this.titleStoreBarLayout.setTag(null);
        if (titleHeader != null) {
            titleHeader.mContainingBinding = this;
        }
        // Registering under R.id.dataBinding makes later lookups on the root return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include observes its own LiveData, so each needs the same owner as this binding.
        titleHeader.setLifecycleOwner(lifecycleOwner);
        spellCheckSuggestion.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, which every mask in executeBindings contains, so this one
                // assignment reruns every view block.
                mDirtyFlags = 1024L;
        }
        // The includes are invalidated too, and their refresh runs through the
        // executeBindingsInternal calls at the end of the next pass.
        titleHeader.invalidateAll();
        spellCheckSuggestion.invalidateAll();
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with unapplied changes makes the whole screen count as pending.
        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (spellCheckSuggestion.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable)  {
        // setVariable accepts only a StoreViewModel and routes it through setSortOrder, which
        // stores it in query.
        setSortOrder((StoreViewModel) variable);
        return true;
    }

    @Override
    public final void setSortOrder(StoreViewModel viewModel) {
        // 0x200 is in masks 0x601, 0x610 and 0x640, so a new view model re-reads store names,
        // store ids and loading state.
        this.query = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void setSearchText(String searchText) {
        // The string lands in sortOrder and is used as the search field's hint through mask 0x500.
        this.sortOrder = searchText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setFilter(SearchQueryViewModel filter) {
        // 0x80 is in mask 0x4a0, so a new filter re-reads and re-registers its searchQuery.
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 4, 5 and 6 match the ids passed to updateLiveDataRegistration in
        // executeBindings; cases 1 to 3 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeQueryStoreNames((LiveData) object, fieldId);
            case 1 :
                return onChangeTitleHeader((TitledItemBinding) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((RecyclerBinding6) object, fieldId);
            case 3 :
                return onChangeSpellCheckSuggestion((TextButtonBinding) object, fieldId);
            case 4 :
                return onChangeQueryStoreIds((LiveData) object, fieldId);
            case 5 :
                return onChangeFilterSearchQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeQueryIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQueryStoreNames(LiveData queryStoreNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleHeader(TitledItemBinding titleHeader, int fieldId) {
        // Bits 0x2, 0x4 and 0x8 appear in no mask in executeBindings; they only keep
        // hasPendingBindings true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(RecyclerBinding6 includedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpellCheckSuggestion(TextButtonBinding spellCheckSuggestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryStoreIds(LiveData queryStoreIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterSearchQuery(androidx.lifecycle.MutableLiveData filterSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryIsLoading(androidx.lifecycle.MutableLiveData queryIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchQueryViewModel filterVm = this.filter;
        String localSortOrder = this.sortOrder;
        StoreViewModel queryVm = this.query;
        String filterSearchQueryGet = null;
        String queryTitle = null;
        String queryTotalResults = null;
        boolean queryIsLoadingBoolean = false;

        // 0x4a0 is a searchQuery change (0x20), a new filter (0x80) or a full refresh (0x400).
        if ((dirtyFlags & 0x4a0L) != 0) {
                LiveData filterSearchQuery = null;
                if (filterVm != null) {
                    // read filter.searchQuery
                    filterSearchQuery = filterVm.getSearchQuery();
                }

                updateLiveDataRegistration(5, filterSearchQuery);

                if (filterSearchQuery != null) {
                    // read filter.searchQuery.getValue()
                    filterSearchQueryGet = (String) filterSearchQuery.getValue();
                }
        }
        // 0x651 joins the three query masks below, so any query-related bit or a full refresh
        // enters this block.
        if ((dirtyFlags & 0x651L) != 0) {
                // 0x601 is a storeNames change, a new query, or a full refresh.
                if ((dirtyFlags & 0x601L) != 0) {
                        LiveData queryStoreNames = null;
                        if (queryVm != null) {
                            // read query.storeNames
                            queryStoreNames = queryVm.storeNames;
                        }

                        updateLiveDataRegistration(0, queryStoreNames);

                        // The store-names value is read as a String and later becomes the title
                        // header's title.
                        if (queryStoreNames != null) {
                            // read query.storeNames.getValue()
                            queryTitle = (String) queryStoreNames.getValue();
                        }
                }
                // 0x610 is a storeIds change, a new query, or a full refresh.
                if ((dirtyFlags & 0x610L) != 0) {
                        LiveData queryStoreIds = null;
                        if (queryVm != null) {
                            // read query.storeIds
                            queryStoreIds = queryVm.storeIds;
                        }

                        updateLiveDataRegistration(4, queryStoreIds);

                        // The store-ids value is read as a String and later becomes the title
                        // header's subtitle.
                        if (queryStoreIds != null) {
                            // read query.storeIds.getValue()
                            queryTotalResults = (String) queryStoreIds.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        LiveData queryIsLoading = null;
                        if (queryVm != null) {
                            // read query.isLoading
                            queryIsLoading = queryVm.isLoading;
                        }

                        updateLiveDataRegistration(6, queryIsLoading);

                        Boolean queryIsLoadingValue = null;
                        if (queryIsLoading != null) {
                            // read query.isLoading.getValue()
                            queryIsLoadingValue = (Boolean) queryIsLoading.getValue();
                        }

                        // A null loading value unboxes to false, which hides the spell-check
                        // suggestion below.
                        queryIsLoadingBoolean = ViewDataBinding.safeUnbox(queryIsLoadingValue);
                }
        }

        // 0x500 is a sortOrder change or a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {
            this.searchText.setHint(localSortOrder);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // Writes filter.searchQuery into the field; if the filter or its value is null, the
            // field gets null.
            TextViewBindingAdapter.setText(this.searchText, filterSearchQueryGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The watcher is attached only on a full refresh, at construction and after each
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.searchText, mSearchTextCallback);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The spell-check suggestion's root is shown while query.isLoading is true and hidden
            // otherwise.
            ViewBindings.bindVisible(this.spellCheckSuggestion.getRoot(), queryIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The subtitle and title are only stored on the header here; they reach its views when
            // titleHeader.executeBindingsInternal runs below.
            this.titleHeader.setSubtitle(queryTotalResults);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.titleHeader.setTitle(queryTitle);
        }
        // The includes run last, after their inputs above have been set in this pass.
        titleHeader.executeBindingsInternal();
        spellCheckSuggestion.executeBindingsInternal();
        includedToolbar.executeBindingsInternal();
    }
}
