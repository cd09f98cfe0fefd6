package app.product

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction

object PriceHistoryExpandAction : () -> Unit {

    /**
     * Invokes the appropriate logic for the price history expand action interaction.
     */
    override fun invoke() {
        // Sent on every call with no guard; shares the product_detail screen name with collapse.
        SdataTracker.fillAndSend(
            AppMobileInteraction(
                "price_history_expand",
                "product_detail"
            )
        )
    }

}
