/*
 * Handles taps in a product tile's popup menu by mapping three menu item ids to calls on a
 * ProductActionListener for the tile's product. Unknown ids return false, so the menu event stays
 * unhandled; the three known ids return true.
 */
package app.productTile;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

import droplist.ProductActionListener;
import app.store2.ProductFragment;

public final class ProductTileMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ProductActionListener actions;
    public final ProductFragment item;
    public final ProductTileView tile;

    public ProductTileMenuListener(ProductActionListener actions2, ProductFragment item2, ProductTileView tile2) {
        this.actions = actions2;
        this.item = item2;
        this.tile = tile2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        ProductTileView tileView = this.tile;
        int id = it.getItemId();
        if (id == R.id.delete) {
            // The description is cleared before onProductRemoved is called, so it is already empty
            // when the listener runs.
            tileView.getBinding().getRoot().setContentDescription("");
            this.actions.onProductRemoved(this.item);
        } else if (id == R.id.edit_collections) {
            this.actions.onProductChanged(this.item);
        } else if (id != R.id.edit_droplist_options) {
            return false;
        } else {
            // Choosing edit_droplist_options calls onProductAdded with the same product.
            this.actions.onProductAdded(this.item);
        }
        return true;
    }
}
