/*
 * Wraps an average-savings value as LiveData for a list row, mapping the float to a formatted
 * discount string and then to a text resource, each updated when the one before it changes.
 */
package app.coupon2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.adapter.Item
import app.data.CouponSource
import app.norbera.NorbeRaService
import app.norbera.StoreService
import app.text.TextResource

class CouponItem(couponRepository: CouponSource, storeService: StoreService) : Item {
    val couponValue: LiveData<Float> = NorbeRaService(couponRepository, storeService)
        .also { storeService.store }
        .averageSavings.value

    val formattedDiscount: LiveData<String> = couponValue.map(FormattedDiscountMapper())

    val discountText: LiveData<TextResource> = formattedDiscount.map(DiscountTextMapper())

    override fun isSameItem(item: Item): Boolean = item is CouponItem

    /**
     * unionPayEnabled is ignored here, and any CouponItem matches.
     */
    override fun isSameContent(item: Item, unionPayEnabled: Boolean): Boolean = item is CouponItem
}
