/*
 * Maps a product to the comparison button label: the shopping comparison string resource with the
 * product's count of unique in-stock stores as text, so 4 becomes "4".
 */
package app.productTile

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Product
import app.ui.common2.StringResourceModel

object ComparisonButtonMapper : (Product) -> StringResourceModel {
    override fun invoke(product: Product): StringResourceModel {
        return StringResourceModel(
            R.string.shopping_comparison_pdp_button_text,
            product.numUniqueInStockStores.toString()
        )
    }
}
