/*
 * Turns one Store into ready-to-bind text models for a store card: the shop button label, the
 * coupon summary and count, the cashback range and the average savings. Each value is computed
 * once at construction from the store's fields, so a changed Store needs a new view model. The
 * click callback that takes a String is only stored here.
 */
package storefront.sale

import app.adapter.Item
import androidx.databinding.BaseObservable
import cashback.support.StoreCashbackMapper
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import formatting.formatIntRangeMax
import formatting.formatIntRangeMin
import formatting.formatRangeMax
import formatting.formatRangeMin
import savings.toSavingsText
import app.ui.common2.PluralResourceModel
import app.ui.common2.StringResourceModel

class StoreCardViewModel(
    val store: Store,
    val shopStoreClickListener: (String) -> Unit
) : BaseObservable(), Item {

    val storeSlug = store.logoUrl
    val storeName = store.name

    val shopButtonText =
        StringResourceModel(R.string.global_search_store_card_shop_button_text, storeName)
    /**
     * The mapper's coupon summary is used only when publicCouponCount is positive. A count of 0
     * shows the dash resource instead.
     */
    val storeCountText = if (store.publicCouponCount > 0) {
        with(StoreCashbackMapper) { store.toCouponSummary() }
    } else {
        StringResourceModel(R.string.dash)
    }
    val couponCountText =
        PluralResourceModel(R.plurals.coupon_count, store.publicCouponCount)

    val hasCashbackOffer =
        with(StoreCashbackMapper) { store.hasCashbackOffer() }
    /**
     * When there is no current offer, or one of its percents is null, that side falls back to 0
     * through the Int range formatter. The string therefore always gets both arguments.
     */
    val cashbackRangeText = StringResourceModel(
        R.string.global_search_store_card_honey_gold_range,
        store.currentCashbackOffer?.minPercent?.formatRangeMin() ?: 0.formatIntRangeMin(),
        store.currentCashbackOffer?.maxPercent?.formatRangeMax() ?: 0.formatIntRangeMax()
    )
    /**
     * This is gated on the coupon count, not on avgPercentSavings. A store with savings data but
     * no public coupons still shows the dash.
     */
    val goldRangeText = if (store.publicCouponCount > 0) {
        store.avgPercentSavings.toSavingsText()
    } else {
        StringResourceModel(R.string.dash)
    }
    var isSelected = false

    /**
     * Both checks compare only storeId. Two cards for the same store count as the same content
     * even when name, counts, cashback or isSelected differ.
     */
    override fun isSameContent(item: Item, compareIdentity: Boolean): Boolean =
        item is StoreCardViewModel && this.store.storeId == item.store.storeId

    override fun isSameItem(item: Item) =
        item is StoreCardViewModel && this.store.storeId == item.store.storeId
}
