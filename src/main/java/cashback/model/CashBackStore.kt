package cashback.model

import com.ixdabex.networkconfig.model.StoreCashbackOffer

data class CashBackStore(
    val storeId: String,
    val name: String,
    val cashbackOffer: StoreCashbackOffer?
) {
    /**
     * Compares storeId, name and cashbackOffer with those of ALL; logoUrl is outside the
     * constructor, so equals ignores it.
     */
    val logoUrl = if (storeId == "all_stores" && name == "All" && cashbackOffer == null) {
        ""
    } else {
        "https://cdn.rewards-app.example/images/store-logos-round/$storeId.png"
    }

    companion object {
        val ALL = CashBackStore("all_stores", "All", null)
    }
}
