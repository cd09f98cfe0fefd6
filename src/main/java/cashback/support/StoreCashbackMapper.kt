/*
 * Maps stores to cashback and coupon display data: a slug builder for terms searches, plus Store
 * extensions that check cashback redeemability and pick a coupon summary string.
 */
package cashback.support

import app.offers.CashbackOffers
import app.search.Priority
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import java.util.regex.Pattern

internal object StoreCashbackMapper {
    /**
     * Replaces every single whitespace character with "+", then appends "+terms+and+conditions",
     * so "Best Buy" becomes "Best+Buy+terms+and+conditions".
     */
    val termsSlugMapper: (String) -> String = {
        "${Pattern.compile("\\s").matcher(it).replaceAll("+")}+terms+and+conditions"
    }

    fun Store.hasCashbackOffer(): Boolean {
        // A store with no current offer returns false without consulting CashbackOffers.
        val offer = currentCashbackOffer ?: return false
        return CashbackOffers.canRedeemCashback(offer, storeId)
    }

    fun Store.toCouponSummary(): StringResourceModel {
        // Any level outside these five falls through to the unknown-success text.
        val summary = when (storeInsightsCouponSuccessLevel) {
            Priority.VERY_HIGH -> R.string.store_coupons_summary_very_high_success_text
            Priority.HIGH -> R.string.store_coupons_summary_high_success_text
            Priority.MEDIUM -> R.string.store_coupons_summary_medium_success_text
            Priority.LOW -> R.string.store_coupons_summary_low_success_text
            Priority.VERY_LOW -> R.string.store_coupons_summary_very_low_success_text
            else -> R.string.store_coupons_summary_unknown_success_text
        }
        return StringResourceModel(summary)
    }
}
