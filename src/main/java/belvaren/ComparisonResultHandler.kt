package belvaren

import app.store2.StoreDisplayFragment
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment
import kotlin.coroutines.Continuation

/**
 * The action run for each (store id, Double Gold activated) pair of the comparison flow: shops the
 * selected store's website. The continuation argument is unused (the action never suspends).
 */
class ComparisonResultHandler(
    private val fragment: BelvaRenFragment,
    private val canonicalUrl: String,
    private val store: StoreDisplayFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Pair<String?, Boolean>, Continuation<*>) -> Any? {

    override fun invoke(value: Pair<String?, Boolean>, continuation: Continuation<*>): Any? {
        shopOnWebsiteClick(fragment, canonicalUrl, store, value)
        return Unit
    }
}
