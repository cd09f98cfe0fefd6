package cashback.support

import com.ixdabex.honeyandroid.api.honey.model.Store

/** True when the store's current gold offer can be redeemed there. */
val Store.hasCashbackOffer: Boolean get() = with(StoreCashbackMapper) { hasCashbackOffer() }
