/*
 * Wraps a product list with its click callback and compact flag as one adapter item; any two
 * instances count as the same item with the same content.
 */
package brirerel

import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.Product

class ProductListItem(
        val products: List<Product>,
        val onProductClick: (Product) -> Unit,
        val compact: Boolean
) : BaseObservable(), Item {

  override fun isSameItem(item: Item) = item is ProductListItem

  override fun isSameContent(item: Item, payloads: Boolean) = item is ProductListItem
}
