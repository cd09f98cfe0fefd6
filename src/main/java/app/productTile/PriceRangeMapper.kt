/*
 * Maps a product to the price range string resource, using its canonical current minimum and
 * maximum prices. Each price is converted with toInt and formatted as USD, and a null anywhere
 * along either chain gives a null argument.
 */
package app.productTile

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Product
import formatting.getUsdString
import app.ui.common2.StringResourceModel

object PriceRangeMapper : (Product) -> StringResourceModel {
    override fun invoke(product: Product): StringResourceModel {
        return StringResourceModel(R.string.product_tile_item_price_range_formatted_text, product.canonicalStats?.currentMin?.price?.toInt()?.getUsdString(),
                product.canonicalStats?.currentMax?.price?.toInt()?.getUsdString())
    }
}
