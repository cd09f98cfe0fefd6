package app.android.common.core.braintree

import com.braintreepayments.api.DataCollectorCallback
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.braintreepayments.api.PayPalFlowStartedCallback
import f.f.a.x0

/** Keeps the collected device data on the helper; a failure goes to [onError]. */
class DeviceDataCallback(private val helper: BraintreeHelper, private val onError: (Exception) -> Unit) : DataCollectorCallback {
    override fun a(deviceData: String?, error: Exception?) {
        helper.deviceData = deviceData
        error?.let(onError)
    }
}

/** A PayPal flow that could not start reports to [onError]. */
class PayPalFlowCallback(private val onError: (Exception) -> Unit) : PayPalFlowStartedCallback {
    override fun a(error: Exception?) {
        error?.let(onError)
    }
}

/** The end of a PayPal browser switch: the nonce to [onResult], or the failure to [onError]. */
class PayPalResultCallback(
    private val helper: BraintreeHelper,
    private val onResult: (x0) -> Unit,
    private val onError: (Exception) -> Unit,
) : PayPalBrowserSwitchResultCallback {
    override fun a(nonce: x0?, error: Exception?) {
        if (nonce != null) onResult(nonce) else error?.let(onError)
    }
}
