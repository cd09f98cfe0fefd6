package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.store.search.SearchQueryViewModel;
import app.store.search.StoreViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsNotFoundView;

/**
 * Abstract binding for the search results screen. Views and nested bindings are final and set only
 * in the constructor. The m-prefixed variables are not final and start as null.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {
    public static final int NONE;
    public String mSearchText;
    /**
     * Typed as SearchQueryViewModel, while mSortOrder below is a StoreViewModel; go by the types,
     * not the names.
     */
    public SearchQueryViewModel mFilter;
    public StoreViewModel mSortOrder;
    public final RecyclerBinding6 includedToolbar;
    public final RecyclerView resultsList;
    public final CoordinatorLayout coordinator;
    public final RecyclerView suggestionsList;
    public final SearchResultsNotFoundView notFoundView;
    public final NestedScrollView scrollContainer;
    public final TextView statusText;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final ImageButton clearButton;
    public final EditText searchInput;
    public final TextButtonBinding actionButton;
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final TitledItemBinding header;

    static {
        // Always 0; nothing in this class reads it.
        NONE = 0;
    }

    /**
     * Arguments come in this order, not field order: includedToolbar, resultsList, coordinator,
     * suggestionsList and on to header. resultsList and suggestionsList share a type, so swapping
     * them still compiles.
     */
    public SearchResultsBinding(Object _bindingComponent, View _root, RecyclerBinding6 includedToolbar, RecyclerView resultsList, CoordinatorLayout coordinator, RecyclerView suggestionsList, SearchResultsNotFoundView notFoundView, NestedScrollView scrollContainer, TextView statusText, LinearLayout container, FrameLayout frame, ImageButton clearButton, EditText searchInput, TextButtonBinding actionButton, AppBarLayout appBar, ConstraintLayout contentLayout, TitledItemBinding header) {
        super(7, _root, _bindingComponent);
        this.includedToolbar = includedToolbar;
        this.resultsList = resultsList;
        this.coordinator = coordinator;
        this.suggestionsList = suggestionsList;
        this.notFoundView = notFoundView;
        this.scrollContainer = scrollContainer;
        this.statusText = statusText;
        this.container = container;
        this.frame = frame;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.header = header;
    }

    public abstract void setSearchText(String searchText);

    public abstract void setFilter(SearchQueryViewModel filter);

    public abstract void setSortOrder(StoreViewModel sortOrder);

    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchResultsBinding) inflateInternal(inflater, R.layout.store_search_results_fragment, parent, attachToParent, null);
    }
}
