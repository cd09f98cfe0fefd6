/*
 * Maps a Boolean input to a visibility flag: true only when the input is false and the text
 * resolved with the fragment's context, once trimmed, is not empty.
 */
package app.coupons

import androidx.arch.core.util.Function
import app.text.StringResourceModel

class CouponTextPredicate<I, O>(
        private val textProvider: StringResourceModel,
        private val fragment: WebViewCheckoutCouponsFragment
) : Function<I, O> {
    override fun apply(input: I): O {
        var visible = !(input as Boolean)
        if (visible) {
            val text = this.textProvider.resolve(fragment.requireContext()).trim()
            visible = text.isNotEmpty()
        }
        return visible as O
    }
}
