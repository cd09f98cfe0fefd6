/*
 * Decides whether any deal in the list is visible for the binding's current store.
 */
package app.norbera

import androidx.arch.core.util.Function

import app.perf.log.AnalyticsContext
import binding.CashbackListBinding
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import util.canShowHiddenDeals

class HasVisibleDealsMapper(val owner: CashbackListBinding) :
    Function<List<StoreDeal>, Boolean> {

    override fun apply(input: List<StoreDeal>): Boolean {
        val store = owner.store.value
        // When no store is loaded, or when the analytics flag or the store allows hidden deals,
        // every deal counts; otherwise only unhidden deals count.
        val hasViewableDeals: Boolean = if (store == null) {
            input.isEmpty()
        } else {
            if (AnalyticsContext.includeHiddenDeals || store.canShowHiddenDeals()) {
                input.isEmpty()
            } else {
                input.filter { !it.hidden }.isEmpty()
            }
        }

        return !hasViewableDeals
    }
}
