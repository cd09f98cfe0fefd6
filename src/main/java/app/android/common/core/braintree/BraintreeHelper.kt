package app.android.common.core.braintree

import android.content.Context
import com.braintreepayments.api.BraintreeClient

/** The payments SDK client of one screen, and the device data collected for it. */
class BraintreeHelper(val context: Context) {
    val client = BraintreeClient(context)
    var deviceData: String? = null
}
