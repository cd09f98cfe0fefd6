/*
 * List item holding a navigation callback; any two instances match as item and content, whatever
 * callbacks they hold.
 */
package app.ui.country

import androidx.databinding.BaseObservable
import app.adapter.Item

class CountryNavigationItem(val navigation: () -> Unit) : BaseObservable(), Item {

    override fun isSameItem(item: Item): Boolean {
        return item is CountryNavigationItem
    }

    override fun isSameContent(item: Item, selectionEnabled: Boolean): Boolean {
        return item is CountryNavigationItem
    }
}
