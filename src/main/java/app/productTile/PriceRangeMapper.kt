package app.productTile

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Product
import app.support.ArrayUtils
import app.ui.common2.StringResourceModel

object PriceRangeMapper : (Product) -> StringResourceModel {
    override fun invoke(product: Product): StringResourceModel {
        // Uses the current min and max prices; either is null when canonical stats or the price
        // are absent.
        return StringResourceModel(R.string.product_tile_item_price_range_formatted_text, ArrayUtils.formatPrice(product.canonicalStats?.currentMin?.price),
                ArrayUtils.formatPrice(product.canonicalStats?.currentMax?.price))
    }
}
