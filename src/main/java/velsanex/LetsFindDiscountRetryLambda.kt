/*
 * Used for the retry path: calls the wrapped predicate, then reports onApplyCodesClicked with the
 * lets-find-a-discount string and false, returning the predicate's result as is.
 */
package velsanex

import android.content.Context
import com.ixdabex.honeyandroid.R

class LetsFindDiscountRetryLambda(
    private val predicate: () -> Boolean,
    private val delegate: BottomToastDelegate,
    private val context: Context
) : () -> Boolean {

    override fun invoke(): Boolean =
        predicate().also {
            delegate.webViewCheckoutViewModel.onApplyCodesClicked(
                context.resources.getString(R.string.iab_bottom_toast_lets_find_a_discount),
                false
            )
        }
}
