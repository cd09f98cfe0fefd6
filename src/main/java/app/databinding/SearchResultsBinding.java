/*
 * Base binding for the store_search_results_fragment layout: a search bar with an overlay and
 * cancel button, a filter bar, a result count, a placeholder grid, the product grid and a
 * not-found section. It is bound to a StoreViewModel, a SearchQueryViewModel and a sort string,
 * and subclasses implement the three setters.
 */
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

public abstract class SearchResultsBinding extends ViewDataBinding {
    public static final int NONE;
    public StoreViewModel query;
    /**
     * Typed as SearchQueryViewModel, while query above is a StoreViewModel; go by the types,
     * not the names.
     */
    public SearchQueryViewModel filter;
    public String sortOrder;
    /**
     * Binding of an included layout. includedToolbar is assigned the same object, so both names
     * reach one binding.
     */
    public final RecyclerBinding6 filterBar;
    public final RecyclerBinding6 includedToolbar;
    public final RecyclerView placeholderGrid;
    public final CoordinatorLayout productGridCoordinator;
    public final RecyclerView productGrid;
    public final SearchResultsNotFoundView productsNotFound;
    public final NestedScrollView productsNotFoundSection;
    public final TextView resultsCount;
    public final LinearLayout resultsCountLayout;
    public final FrameLayout searchBarOverlay;
    public final ImageButton searchOverlayCancelButton;
    public final EditText searchText;
    /**
     * Nested bindings for included layouts; their views are reached through them.
     */
    public final TextButtonBinding spellCheckSuggestion;
    public final AppBarLayout titleStoreBarLayout;
    public final ConstraintLayout storeSaleOverLayout;
    public final TitledItemBinding titleHeader;

    static {
        NONE = 0;
    }

    /**
     * Arguments come in this order, not field order: filterBar, placeholderGrid, productGridCoordinator,
     * productGrid and on to titleHeader. placeholderGrid and productGrid share a type, so swapping
     * them still compiles.
     */
    public SearchResultsBinding(Object _bindingComponent, View _root, RecyclerBinding6 filterBar, RecyclerView placeholderGrid, CoordinatorLayout productGridCoordinator, RecyclerView productGrid, SearchResultsNotFoundView productsNotFound, NestedScrollView productsNotFoundSection, TextView resultsCount, LinearLayout resultsCountLayout, FrameLayout searchBarOverlay, ImageButton searchOverlayCancelButton, EditText searchText, TextButtonBinding spellCheckSuggestion, AppBarLayout titleStoreBarLayout, ConstraintLayout storeSaleOverLayout, TitledItemBinding titleHeader) {
        super(7, _root, _bindingComponent);
        this.filterBar = filterBar;
        // includedToolbar has no parameter of its own and reuses filterBar.
        this.includedToolbar = filterBar;
        this.placeholderGrid = placeholderGrid;
        this.productGridCoordinator = productGridCoordinator;
        this.productGrid = productGrid;
        this.productsNotFound = productsNotFound;
        this.productsNotFoundSection = productsNotFoundSection;
        this.resultsCount = resultsCount;
        this.resultsCountLayout = resultsCountLayout;
        this.searchBarOverlay = searchBarOverlay;
        this.searchOverlayCancelButton = searchOverlayCancelButton;
        this.searchText = searchText;
        this.spellCheckSuggestion = spellCheckSuggestion;
        this.titleStoreBarLayout = titleStoreBarLayout;
        this.storeSaleOverLayout = storeSaleOverLayout;
        this.titleHeader = titleHeader;
    }

    /**
     * The three setters take a String, a SearchQueryViewModel and a StoreViewModel in that order;
     * only setFilter's type matches the field it is named for.
     */
    public abstract void setSearchText(String searchText);

    public abstract void setFilter(SearchQueryViewModel filter);

    public abstract void setSortOrder(StoreViewModel sortOrder);

    /**
     * Inflates store_search_results_fragment with no binding component, so that layout's binding
     * must be a SearchResultsBinding for the cast to succeed. With attachToParent true the root is
     * added to parent.
     */
    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchResultsBinding) inflateInternal(inflater, R.layout.store_search_results_fragment, parent, attachToParent, null);
    }
}
