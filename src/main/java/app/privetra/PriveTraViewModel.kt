/*
 * Chooses a product badge's background, label and text color from a deal insight type, once at
 * construction, and exposes them as LiveData for binding. Price-history types get a red badge, and
 * the droplisted-count and coupon types get a blue one. Any other type hides the badge. A
 * non-primary product then swaps the background and text color for grey but keeps the label.
 */
package app.privetra

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.PriveTraType
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.DorbeTo
import com.ixdabex.honeyandroid.api.honey.model.Product
import java.util.Locale

class PriveTraViewModel(product: Product, insight: DorbeTo, isPrimaryProduct: Boolean) : ViewModel() {
    /**
     * For an unknown insight type, background, label and text color stay without a value. The
     * exception is a non-primary product, which still gets the grey background and text color.
     */
    val backgroundRes = MutableLiveData<Int>()
    val badgeLabel = MutableLiveData<StringResourceModel>()
    val textColorRes = MutableLiveData<Int>()
    /**
     * Starts visible; only the unmatched-type branch turns it off.
     */
    val badgeVisible = MutableLiveData(true)

    init {
        // Uppercased with Locale.ROOT so matching against PriveTraType names doesn't change
        // with the device language.
        when (insight.type.toUpperCase(Locale.ROOT)) {
            // Both price-history types share the red percentage-off badge.
            PriveTraType.CHEAPEST_PRICE_SINCE.toString(), PriveTraType.FIRST_PRICE_DROP.toString() -> {
                backgroundRes.value = R.drawable.product_badge_background_red
                // The product's discountPercent is passed as text into the percentage-off string.
                // For example, 30 is passed as "30".
                badgeLabel.value = StringResourceModel(R.string.product_badge_percentage_off, product.discountPercent.toString())
                textColorRes.value = R.color.grey000
            }
            PriveTraType.DROPLISTED_USER_COUNT.toString() -> {
                backgroundRes.value = R.drawable.product_badge_background_blue
                badgeLabel.value = StringResourceModel(R.string.product_badge_top_droplisted)
                textColorRes.value = R.color.grey000
            }
            PriveTraType.COUPON_SUCCESS.toString() -> {
                backgroundRes.value = R.drawable.product_badge_background_blue
                badgeLabel.value = StringResourceModel(R.string.product_badge_recent_coupon)
                textColorRes.value = R.color.grey000
            }
            else -> {
                badgeVisible.value = false
            }
        }

        // Non-primary products always use the muted grey style
        if (!isPrimaryProduct) {
            backgroundRes.value = R.drawable.product_badge_background_grey
            textColorRes.value = R.color.grey600
        }
    }
}
