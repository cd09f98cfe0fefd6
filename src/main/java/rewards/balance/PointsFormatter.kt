/*
 * Turns a point count into a string resource model that holds the count formatted with a grouping
 * NumberFormat for the default locale. The formatter is created on the first call and cached in a
 * shared field.
 */
package rewards.balance

import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import numbers.CheckoutSettings as NumberFormatExt
import java.text.NumberFormat
import java.util.Locale

internal object PointsFormatter : (Int) -> StringResourceModel {
    override fun invoke(points: Int): StringResourceModel {
        // Created only once, so a later change of the default locale does not change the
        // formatting; for example, 1234 in an en-US locale becomes "1,234".
        if (NumberFormatExt.numberFormat == null) {
            NumberFormatExt.numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        }
        val formattedPoints = NumberFormatExt.numberFormat!!.format(points)
        return StringResourceModel(
            R.string.iab_rewards_points,
            formattedPoints
        )
    }
}
