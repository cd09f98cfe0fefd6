/*
 * Close handler for the stores SearchView. It empties the query without submitting, drops and
 * re-requests focus, collapses the stores_search menu item, and reinstalls a kind-1
 * MenuItemClickDispatcher so the next tap re-expands the view.
 */
package app.store.search;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.ixdabex.honeyandroid.R;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final Menu menu;
    public final SearchView searchView;

    public SearchCloseListener(SearchView searchView, Menu menu) {
        this.searchView = searchView;
        this.menu = menu;
    }

    @Override
    public final boolean onClose() {
        SearchView searchView = this.searchView;
        Menu menu = this.menu;
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchView.requestFocusFromTouch();
        MenuItem item = menu.findItem(R.id.stores_search);
        item.collapseActionView();
        item.setOnMenuItemClickListener(new MenuItemClickDispatcher(1, searchView));
        // Returning true tells SearchView the close was handled.
        return true;
    }
}
