/*
 * Maps a coupon state to a Boolean that is true only for COPY on a deal that is not hidden.
 */
package app.coupons

import app.coupons.CouponViewModel.CouponState.COPY
import androidx.arch.core.util.Function

class CopyEnabledMapper<I, O>(private val viewModel: CouponViewModel) : Function<I, O> {
    override fun apply(state: I
    ): O =
        (!viewModel.hidden && state == COPY) as O
}
