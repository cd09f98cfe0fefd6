package app.product

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction

object PriceHistoryCollapseAction : () -> Unit {

    /**
     * Invokes the appropriate logic for the price history collapse action interaction.
     */
    override fun invoke() {
        // Sent on every call with no guard; only the action name differs from expand.
        SdataTracker.fillAndSend(
            AppMobileInteraction(
                "price_history_collapse",
                "product_detail"
            )
        )
    }

}
