/*
 * Maps the Boolean testing flag to a label attribute: stop-apply when true, apply when false. Null
 * or non-Boolean input throws at the cast.
 */
package app.welvalia

import androidx.arch.core.util.Function
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R

object ApplyCodesMapper : Function<Any?, Any> {
    override fun apply(input: Any?): Any =
        if (input as Boolean) {
            StringResourceModel(0, attributeId = R.attr.iab_testing_codes_view_stop_apply_codes)
        } else {
            StringResourceModel(0, attributeId = R.attr.iab_testing_codes_view_apply_codes)
        }
}
