/*
 * Maps an enabled flag to a background color, as a Function from Boolean to Int.
 */
package app.coupons.progressive

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView
import app.theme.ThemeUtils
import androidx.arch.core.util.Function

class BackgroundColorMapper(val view: ProgressiveWelvaLiaView) : Function<Boolean, Int> {

    override fun apply(isEnabled: Boolean): Int {
        val resourceId = if (isEnabled) R.attr.iab_testing_codes_view_background_color
        else R.attr.iab_testing_codes_view_background_color_disabled
        // Resolved against the view's context on each call, so the current theme decides the
        // color.
        return ThemeUtils.resolveColorAttr(view.context, resourceId)
    }
}
