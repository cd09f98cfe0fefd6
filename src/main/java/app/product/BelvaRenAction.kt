/*
 * Describes a navigation from the product screen to the shopping comparison destination, carrying
 * canonicalId as its only argument.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

class BelvaRenAction(val canonicalId: String) : NavDirections {

    override val actionId: Int
        get() = R.id.action_product_fragment_to_shopping_comparison

    @Suppress("SpreadOperator")
    override val arguments: Bundle get() {
        // A new Bundle is built on each read, keyed "canonicalId", and the destination must read
        // that same key.
        val result = Bundle()
        result.putString("canonicalId", this.canonicalId)
        return result
    }

    /**
     * Equality and hashCode both rest on canonicalId alone, which keeps them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BelvaRenAction

        if (canonicalId != other.canonicalId) return false

        return true
    }

    override fun hashCode(): Int {
        return canonicalId.hashCode()
    }

    override fun toString(): String {
        return "ActionProductFragmentToBelvaRen(canonicalId=$canonicalId)"
    }
}
