/*
 * Menu handler for the search results screen. It reveals the search bar overlay, makes the search
 * text field focusable, including by touch, and reports the click as consumed.
 */
package app.store.search;

import android.view.MenuItem;

import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;

public final class FilterMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final StoreSearchResultsFragment fragment;

    public FilterMenuItemClickListener(StoreSearchResultsFragment storeSearchResultsFragment) {
        this.fragment = storeSearchResultsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StoreSearchResultsFragment fragment = this.fragment;
        // 0 is View.VISIBLE.
        fragment.getBinding().searchBarOverlay.setVisibility(0);
        fragment.getBinding().searchText.setFocusable(true);
        fragment.getBinding().searchText.setFocusableInTouchMode(true);
        // Returning true stops any further handling of this menu click.
        return true;
    }
}
