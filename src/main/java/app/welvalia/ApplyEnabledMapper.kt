/*
 * True only when the input is non-null and checkout is not enabled.
 */
package app.welvalia

import androidx.arch.core.util.Function

class ApplyEnabledMapper(private val viewModel: ApplyCouponsViewModel) : Function<Any?, Boolean> {
    override fun apply(input: Any?): Boolean {
        return input != null && !viewModel.checkoutViewModel.isCheckoutEnabled()
    }
}
