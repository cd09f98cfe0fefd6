package offers

import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import productoffer.OfferViewModel
import util.ThemeUtils

/**
 * View model for displaying product offer information.
 */
class ProductOfferCountdown(offer: ProductOffer) : OfferViewModel(offer) {

  // The remaining time picks the unit, the first value supplies the number shown
  override fun onCountdownTick(countdownPeriodMillis: Long, millisUntilEnd: Long) {
    // At 3600000 ms (one hour) or more, the first value of splitHours is shown as the hours count.
    pointsLiveData.value = when {
      millisUntilEnd >= 3600000L -> StringResourceModel(
          R.string.product_offer_hours_left,
          ThemeUtils.splitHours(millisUntilEnd).first.toString()
      )
      // At 60000 ms (one minute) or more, minutes are shown. Below that, the second value of
      // splitMinutes is shown.
      millisUntilEnd >= 60000L -> StringResourceModel(
          R.string.product_offer_minutes_left,
          ThemeUtils.splitMinutes(millisUntilEnd).first.toString()
      )
      else -> StringResourceModel(
          R.string.product_offer_seconds_left,
          ThemeUtils.splitMinutes(millisUntilEnd).second.toString()
      )
    }
  }
}
