/*
 * Builds the display text for an offer that earns points, then replaces it with a countdown once
 * ticks arrive. At construction the offer value fills one of two string resources, chosen by
 * RewardIconSelector, with a points count and a USD amount. Each onCountdownTick writes a
 * time-left string into the inherited pointsLiveData.
 */
package app.offers

import app.ui.common2.StringResourceModel
import app.reward.ui.RewardIconSelector
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import formatting.getUsdString
import org.koin.core.context.GlobalContext
import productoffer.OfferViewModel
import util.ThemeUtils

class PointsEarnedOfferItem(productOffer: ProductOffer): OfferViewModel(productOffer) {
    /**
     * Resolved from Koin on every read, not cached.
     */
    private val badgeResources: RewardIconSelector get() = GlobalContext.get().get()
    val pointsText2: StringResourceModel
    init {
        val offerValue = productOffer.offerValue
        // Both chosen strings get the same two arguments: the formatted points and the offer value
        // as a USD string.
        pointsText2 = StringResourceModel(
            badgeResources.pickByRegion(
                R.string.product_earn_points_for_your_purchase,
                R.string.product_earn_points_for_your_purchase_paypal_legal
            ),
            CollectionUtils.formatPoints(offerValue), offerValue.getUsdString()
        )
    }

    override fun onCountdownTick(expiryMillis: Long, millisLeft: Long) {
        // More than an hour left shows hours and minutes, less shows minutes and seconds.
        val text: StringResourceModel = if (millisLeft > 3600000) {
            val (hours, minutes) = ThemeUtils.splitHours(millisLeft)
            StringResourceModel(R.string.product_offer_hours_minutes_left, hours.toString(), minutes.toString())
        } else {
            val (minutes, seconds) = ThemeUtils.splitMinutes(millisLeft)
            StringResourceModel(R.string.product_offer_minutes_seconds_left, minutes.toString(), seconds.toString())
        }
        // Overwrites the points text with the countdown. At exactly 3,600,000 ms (one hour) left,
        // the minutes-and-seconds form is used, because the check is strictly greater.
        pointsLiveData.value = text
    }
}
