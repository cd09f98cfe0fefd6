package util

import app.adapter.Item
import app.dorbeto.DorbeToViewModel
import com.ixdabex.honeyandroid.api.honey.model.Product
import insights.orderedDealInsights

/** List helpers the product page's merged observers call. */
object ViewUtils {
    /** The product's deal insights as list rows, featured types first. */
    @JvmStatic
    fun toItemList(product: Product): ArrayList<Item> =
        product.orderedDealInsights().mapTo(ArrayList()) { DorbeToViewModel(it, product) }
}
