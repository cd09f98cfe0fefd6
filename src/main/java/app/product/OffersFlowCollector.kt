package app.product

import app.model.hasOffer
import com.ixdabex.honeyandroid.api.honey.model.Product
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each product to whether its offers should be shown and passes the result downstream.
 */
class OffersFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val showOffers: Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If upstream emits anything other than a Product, this cast throws ClassCastException.
        val product = value as Product

        // When showOffers is false, hasOffer is not called and false is emitted.
        downstream.emit(showOffers && product.hasOffer())
    }
}
