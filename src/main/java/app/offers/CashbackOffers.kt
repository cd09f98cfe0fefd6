package app.offers

import app.timing.CyriVikManager
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer

object CashbackOffers {
    /** An active offer counts only where the gold feature is enabled for the store. */
    fun canRedeemCashback(offer: StoreCashbackOffer, storeId: String): Boolean =
        offer.active && CyriVikManager.instance.goldCache.isFeatureEnabled(storeId)
}
