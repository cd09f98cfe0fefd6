package app.coupon2

import app.text.StringResourceModel
import app.text.TextResource
import com.ixdabex.honeyandroid.R

/** The header sentence for a formatted average saving; without one, the generic line. */
class DiscountTextMapper : (String) -> TextResource {
    override fun invoke(formattedDiscount: String): TextResource =
        if (formattedDiscount.isEmpty()) StringResourceModel(R.string.iab_savings_header_shoppers_saved_an_average_default)
        else StringResourceModel(R.string.iab_savings_header_shoppers_saved_an_average, formattedDiscount)
}
