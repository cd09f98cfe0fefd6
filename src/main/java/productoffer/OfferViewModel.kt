/*
 * Base view model for a product offer badge, exposing points text, an expiry flag, the badge icon
 * and the background as LiveData. Expiry is decided at construction from the end date and the
 * current clock. It is then kept current by collecting the shared tick flow through
 * ExpiryCollector, which calls showExpired or the subclass's onCountdownTick. showExpired switches
 * the flag, icon, points text and background to their expired values.
 */
package productoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.ui.RewardIconSelector
import app.timer.CountDownTimer
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import java.util.Date
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class OfferViewModel(productOffer: ProductOffer) : ViewModel() {

  /**
   * The getter looks up RewardIconSelector in the default Koin context on every access and never
   * caches it.
   */
  private val badgeResourcesLazy = KoinLazyProvider()

  @JvmField val pointsText: StringResourceModel = StringResourceModel(
      R.string.product_amount_points,
      productOffer.offerValue.toString()
  )

  /**
   * Empty until a subclass or showExpired sets a value.
   */
  protected val pointsLiveData = MutableLiveData<StringResourceModel>()
  val points: LiveData<StringResourceModel> = pointsLiveData

  /**
   * A missing end date counts as 0, so such an offer starts out expired.
   */
  private val expiredLiveData = MutableLiveData((productOffer.endDate ?: 0L) - Date().time <= 0)
  @JvmField val expired: LiveData<Boolean> = expiredLiveData

  private val badgeIconLiveData = MutableLiveData(badgeResourcesLazy.value.getRewardIconRes())
  @JvmField val badgeIcon: LiveData<Int> = badgeIconLiveData

  private val badgeBackgroundLiveData = MutableLiveData(R.drawable.product_badge_background_gold)
  @JvmField val badgeBackground: LiveData<Int> = badgeBackgroundLiveData

  init {
    viewModelScope.launch {
      // With an end of 100000, ticks up to 105000 pass the filter, and each passing tick at or
      // after 100000 calls showExpired again.
      CountDownTimer.tickFlow
          // Ignore ticks more than five seconds past the offer's end
          .filter {
            (productOffer.endDate ?: 0L) - it >= -5000
          }
          .collect(ExpiryCollector<Long>(productOffer, this@OfferViewModel))
    }
    // An offer already past its end shows the expired badge at once, without waiting for a tick.
    if (expired.value == true) {
      showExpired()
    }
  }

  fun showExpired() {
    expiredLiveData.value = true
    badgeIconLiveData.value =
        badgeResourcesLazy.value.pickByRegion(
            R.drawable.ic_gold_coin_expired,
            R.drawable.ic_trophy_rewards_circle_16_expired
        )
    pointsLiveData.value = StringResourceModel(R.string.product_offer_expired)
    badgeBackgroundLiveData.value = R.drawable.product_badge_background_grey_expired
  }

  abstract fun onCountdownTick(expiryMillis: Long, remainingMillis: Long)

  private class KoinLazyProvider : Lazy<RewardIconSelector> {
    override val value: RewardIconSelector
      get() = org.koin.mp.KoinPlatformTools.defaultContext().get().get()

    override fun isInitialized() = true
  }
}
