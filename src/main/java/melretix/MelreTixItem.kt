/*
 * Adapter item that exposes one store's name, logo url, public coupon count, cashback text and
 * coupon summary, each taken from the Store when the item is created. Nothing here updates these
 * values afterwards.
 */
package melretix

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import bits.CollectionUtils
import cashback.support.StoreCashbackMapper.toCouponSummary
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.analytics.AnalyticsTracker

/**
 * Adapter item for a store deals list entry.
 */
class MelreTixItem(
    val store: Store,
    val onStoreClick: (String) -> Unit
) : BaseObservable(), Item {

  val title = MutableLiveData(store.name)
  val subtitle = MutableLiveData(store.logoUrl)
  /**
   * Holds the count as text, so a count of 3 becomes "3".
   */
  val badge = MutableLiveData(store.publicCouponCount.toString())
  val couponText = AnalyticsTracker.cashbackText(
          store.currentCashbackOffer,
          store.storeId,
          R.string.explore_store_coupons_gold_range,
          R.string.explore_store_coupons_gold_fixed,
          R.string.explore_store_coupons_gold_range,
          R.string.em_dash
  )
  val goldText = store.toCouponSummary()

  /**
   * Two items are the same row when their storeIds match.
   */
  override fun isSameItem(item: Item) =
      item is MelreTixItem && this.store.storeId == item.store.storeId

  /**
   * Content equality uses the same storeId test, so a new item for the same store is reported as
   * unchanged even if its other store fields differ.
   */
  override fun isSameContent(item: Item, payloads: Boolean) =
      item is MelreTixItem && this.store.storeId == item.store.storeId
}
