package app.product

import com.ixdabex.honeyandroid.ui.product.ProductFragment
import kotlinx.coroutines.flow.FlowCollector

class ProductObserversSetup(
    private val fragment: ProductFragment,
) {

    /**
     * Initializes the necessary observers for the product flow.
     */
    suspend operator fun invoke() {
        // collect suspends while offersState keeps emitting, and each emitted value registers the
        // observers again.
        fragment.viewModel.offersState.collect(ObserversSetupCollector(fragment))
    }

    /**
     * Collects the offers state and observes the product and store state with each emitted value.
     */
    class ObserversSetupCollector(private val fragment: ProductFragment) : FlowCollector<Boolean> {

        private var productObserver: ProductObserver? = null
        private var recentlyViewedObserver: RecentlyViewedObserver? = null

        /**
         * Observes the product and store state for the emitted [value].
         */
        override suspend fun emit(value: Boolean) {
            // Both observers are bound to viewLifecycleOwner, so they stop with the fragment's
            // view; the emitted offers flag is passed to each.
            fragment.run {
                this@ObserversSetupCollector.productObserver?.let { old -> viewModel.product.removeObserver(old) }
                viewModel.product.observe(viewLifecycleOwner,
                    ProductObserver(fragment, value).also { this@ObserversSetupCollector.productObserver = it }
                )
            }

            fragment.viewModel.let {
                recentlyViewedObserver?.let { old -> it.asyncStoreState.removeObserver(old) }
                it.asyncStoreState.observe(fragment.viewLifecycleOwner,
                    RecentlyViewedObserver(fragment, value).also { obs -> recentlyViewedObserver = obs }
                )
            }
        }

    }

}
