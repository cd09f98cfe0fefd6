/*
 * List item carrying a navigation callback; every instance matches any other as item and content,
 * whatever its callback.
 */
package app.ui.country

import androidx.databinding.BaseObservable
import app.adapter.Item

class PasswordResetNavigationItem(val navigation: () -> Unit) : BaseObservable(), Item {

    override fun isSameItem(item: Item): Boolean {
        return item is PasswordResetNavigationItem
    }

    override fun isSameContent(item: Item, selectionEnabled: Boolean): Boolean {
        return item is PasswordResetNavigationItem
    }
}
