/*
 * Observer that pushes each new FilterBar's item list into a FilterAdapter and then redraws the
 * whole list.
 */
package app.store.search;

import androidx.lifecycle.Observer;

import app.productsearch.FilterBar;
import app.productsearch.FilterBarItem;

import java.util.List;

import ui.filter.FilterAdapter;

public final class FilterListObserver implements Observer {
    public final FilterAdapter adapter;
    /**
     * Both switch branches run identical code, so every kind value behaves the same.
     */
    public final int kind;

    public FilterListObserver(FilterAdapter filterAdapter, int i) {
        this.kind = i;
        this.adapter = filterAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        FilterAdapter filterAdapter = this.adapter;
        switch (kind) {
            case 0:
                {
                    // The value must be a FilterBar; any other type throws ClassCastException, and
                    // a null value fails on getItems.
                    FilterBar filterBar = (FilterBar) value;
                    List<FilterBarItem> newFilters = filterBar.getItems();
                    filterAdapter.setItems(newFilters);
                    // A full data-change notice is sent, so every visible row is rebound after the
                    // item swap.
                    filterAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    FilterBar filterBar = (FilterBar) value;
                    List<FilterBarItem> newFilters = filterBar.getItems();
                    filterAdapter.setItems(newFilters);
                    filterAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
