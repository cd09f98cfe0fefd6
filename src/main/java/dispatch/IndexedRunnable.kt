package dispatch

import com.ixdabex.honeyandroid.ui.product.ProductFragment

/** Work posted to the main thread once the current event is handled; kind picks the target's action. */
class IndexedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The product screen scrolls to the store policy that was just expanded.
            6 -> with((target as ProductFragment).binding.layoutProduct) { scrollView.smoothScrollTo(0, storePolicyHeader.top) }
        }
    }
}
