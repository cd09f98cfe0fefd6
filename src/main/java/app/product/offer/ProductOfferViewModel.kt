/*
 * Picks which offer panel a product screen shows, from the followed-stores flow and the product's
 * own fields. It exposes that choice as offerMode and derives two visibility flags from it.
 */
package app.product.offer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.livedata.map
import app.model.hasOffer
import app.repository.FollowedStoresSource
import com.ixdabex.honeyandroid.api.honey.model.Product

class ProductOfferViewModel(
    val product: Product,
    val trackingId: String?,
    productOfferRepo: FollowedStoresSource
) : ViewModel() {

    enum class OfferMode {
        OFFER,
        DEAL_INSIGHT,
        NONE
    }

    var hasLoaded = false

    /**
     * Each emission is wrapped in a new MutableLiveData, so readers use .value. For example, a
     * followed result with an offer gives OFFER, and anything else with a non-null primaryDorbeTo
     * gives DEAL_INSIGHT.
     */
    val offerMode = productOfferRepo.observeFollowedStores().asLiveData().map {
        if (it && product.hasOffer()) {
            MutableLiveData(OfferMode.OFFER)
        } else if (product.primaryDorbeTo != null) {
            MutableLiveData(OfferMode.DEAL_INSIGHT)
        } else {
            MutableLiveData(OfferMode.NONE)
        }
    }

    @JvmField val offerVisible = offerMode.map { it.value == OfferMode.OFFER }

    @JvmField val dorbeToVisible = offerMode.map { it.value == OfferMode.DEAL_INSIGHT }

}
