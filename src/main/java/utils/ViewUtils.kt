package utils

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreCashbackOffer

/** Cashback-offer checks; a zero maximum or fixed rate counts as none. */
object ViewUtils {
    /** An offer counts for a store once it has been attached to one (Store sets its storeId). */
    @JvmStatic
    fun isStoreEligible(offer: StoreCashbackOffer, storeId: String?): Boolean = storeId != null && offer.storeId == storeId

    @JvmStatic
    fun hasPercent(offer: StoreCashbackOffer): Boolean = offer.minPercent != null && offer.maxPercent != null && offer.maxPercent != 0f

    @JvmStatic
    fun hasFlatFee(offer: StoreCashbackOffer): Boolean = offer.minFlatFee != null && offer.maxFlatFee != null && offer.maxFlatFee != 0f

    @JvmStatic
    fun hasFixedRatePercent(offer: StoreCashbackOffer): Boolean = offer.fixedRatePercent != null && offer.fixedRatePercent != 0f
}
