package app.dorbeto

import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.DorbeTo
import com.ixdabex.honeyandroid.api.honey.model.Product

/***
 * Model representing various insights into a product's savings value.
 */
internal class DorbeToViewModel(val insight: DorbeTo, val product: Product) : BaseObservable(), Item {
    val insightId = insight.type
    val details = insight.data

    /**
     * Equality and hash both use insight and product, so the same insight on a different product
     * is a different model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorbeToViewModel) return false

        if (insight != other.insight) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = insight.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String = "DorbeToViewModel(insight=$insight, product=$product)"

    /**
     * Only the insight id is compared, so changed details alone still count as the same item.
     */
    override fun isSameItem(newItem: Item) = newItem is DorbeToViewModel && newItem.insightId == insightId

    /**
     * A match needs the same details and matching contents. Changed details therefore make this
     * an update, not a new item.
     */
    override fun isSameContent(newItem: Item, contentsMatch: Boolean) =
        newItem is DorbeToViewModel && newItem.details == details && contentsMatch
}
