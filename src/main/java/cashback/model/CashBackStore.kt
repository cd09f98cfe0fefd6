package cashback.model

import com.ixdabex.networkconfig.model.StoreCashbackOffer

data class CashBackStore(
    val storeId: String,
    val name: String,
    val cashbackOffer: StoreCashbackOffer?
) {
    /**
     * Uses data-class equality on storeId, name and cashbackOffer; logoUrl is outside the
     * constructor, so equals ignores it.
     */
    val logoUrl = if (this == ALL) {
        ""
    } else {
        "https://cdn.rewards-app.example/images/store-logos-round/$storeId.png"
    }

    companion object {
        val ALL = CashBackStore("all_stores", "All", null)
    }
}
