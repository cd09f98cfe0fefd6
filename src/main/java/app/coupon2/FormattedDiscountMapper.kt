package app.coupon2

import bits.CollectionUtils

/** The average saving in percent (5.0) as shown text ("5%"); empty when nothing was saved. */
class FormattedDiscountMapper : (Float) -> String {
    override fun invoke(averageSavings: Float): String =
        if (averageSavings > 0f) CollectionUtils.formatPercent(averageSavings / 100.0) else ""
}
