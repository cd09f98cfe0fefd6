package app.checkout

import androidx.lifecycle.LiveData
import com.ixdabex.honeyandroid.R

// The store is required by callers but not read here.
internal class CheckoutEmptyAttrs(store: LiveData<*>) {
    /**
     * These are theme attribute ids from R.attr, so each must be resolved against a theme to get a
     * value.
     */
    val noCouponsIcon: Int = R.attr.iab_no_coupons_icon
    val emptyNoCodesTitleText: Int = R.attr.iab_checkout_empty_no_codes_title_text
    val emptyNoCodesBodyText: Int = R.attr.iab_checkout_empty_no_codes_body_text
    val emptyNoCodesButtonText: Int = R.attr.iab_checkout_empty_no_codes_button_text
}
