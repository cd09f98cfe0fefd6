/*
 * Maps the popup menu's three item ids to actions on the row's view model, returning true only for
 * an item it handled.
 */
package popupmenu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ralmeto.StoreDirectoryItemView
import com.ixdabex.honeyandroid.R

/** The store row's overflow menu: shop, follow, or unfollow (after the confirmation dialog). */
class StoreMenuClickListener(private val view: StoreDirectoryItemView) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // With no view model bound yet, the click is reported as not handled.
        val state = view.viewModel ?: return false
        when (item.itemId) {
            R.id.store_menu_shop -> state.onShopStoreClick(state.store.storeId, state.store.name)
            R.id.store_menu_follow -> state.followUpdateListener(state.store, state.position, true)
            // Unfollow only opens the view's confirmation dialog here.
            R.id.store_menu_unfollow -> view.showConfirmationDialog()
            else -> return false
        }
        return true
    }
}
