/*
 * Handles a click on a category filter row by passing the row item's path to a one-argument
 * callback.
 */
package app.category.filter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final CategoryFilterAdapter.Item item;
    public final boolean isSelected;

    public ItemClickListener(boolean isSelected, Function1 callback, CategoryFilterAdapter.Item item) {
        this.isSelected = isSelected;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.callback;
        CategoryFilterAdapter.Item item = this.item;
        // Tapping the row that is already selected does nothing, so re-tapping the current
        // selection never fires the callback.
        if (!this.isSelected) {
            callback.invoke(item.getPath());
        }
    }
}
