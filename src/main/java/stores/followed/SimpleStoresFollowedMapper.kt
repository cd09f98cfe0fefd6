/*
 * Converts a store display fragment into the small followed-store model, reading id and name
 * through CouponUtils and the logo URL from the nested minimal store fragment. The gold text comes
 * from AnalyticsTracker.cashbackText, given the store's cashback offer, its id and three string
 * resources, and may be null. The coupon success text maps each of the five success priority
 * levels to its own string resource.
 */
package stores.followed

import app.deals.mapping.CouponUtils
import app.search.Priority
import app.store2.StoreDisplayFragment
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import app.analytics.AnalyticsTracker

/**
 * Maps a [StoreDisplayFragment] into a [SimpleStoresFollowed].
 *
 */
fun StoreDisplayFragment.toSimpleStoresFollowed(): SimpleStoresFollowed {
    val storeId: String = CouponUtils.storeId(this)
    val storeName: String = CouponUtils.storeName(this)
    val storeLogoUrl: String? = fragments.storeMinimalFragment.logoUrl

    val goldText: StringResourceModel? = AnalyticsTracker.cashbackText(
            CouponUtils.findCashbackOffer(this),
            CouponUtils.storeId(this),
            R.string.shopping_updates_my_stores_flat,
            R.string.shopping_updates_my_stores_fixed_rate_gold,
            R.string.shopping_updates_my_stores_range_honey_gold,
            0
    )

    val couponSuccessText: StringResourceModel = when (this.insights.couponSuccessLevel) {
        Priority.VERY_HIGH -> {
            StringResourceModel(R.string.store_coupons_summary_very_high_success_text)
        }
        Priority.HIGH -> {
            StringResourceModel(R.string.store_coupons_summary_high_success_text)
        }
        Priority.MEDIUM -> {
            StringResourceModel(R.string.store_coupons_summary_medium_success_text)
        }
        Priority.LOW -> {
            StringResourceModel(R.string.store_coupons_summary_low_success_text)
        }
        Priority.VERY_LOW -> {
            StringResourceModel(R.string.store_coupons_summary_very_low_success_text)
        }
        else -> {
            // Any other priority value falls through to the unknown success text, so
            // couponSuccessText always gets a string resource.
            StringResourceModel(R.string.store_coupons_summary_unknown_success_text)
        }
    }

    // The constructor is internal, so this mapper can build the model only because it sits in the
    // same module.
    return SimpleStoresFollowed(
            storeId = storeId,
            storeName = storeName,
            storeLogoUrl = storeLogoUrl,
            goldText = goldText,
            couponSuccessText = couponSuccessText
    )
}
