// Stand-in for the Braintree SDK's PayPal flow internals (kept under their shrunk names): the flow
// never opens a browser and answers "cancelled".
package f.f.a

import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorCallback
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalFlowStartedCallback
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import android.content.Context
import org.json.JSONObject

/** A linked PayPal account's nonce. */
class x0

/** The account handed to tokenization. */
class w0 {
    var b: String? = null
    var d: String? = null
    var e: JSONObject? = null
    var f: String? = null
    var g: String? = null
    var h: String? = null
}

/** Single-payment flow start. */
class a1(val client: PayPalClient, val callback: PayPalFlowStartedCallback, val activity: AppCompatActivity, val request: PayPalCheckoutRequest) : Runnable {
    override fun run() = callback.a(UserCanceledException("User canceled PayPal."))
}

/** Billing-agreement flow start. */
class b1(val client: PayPalClient, val callback: PayPalFlowStartedCallback, val activity: AppCompatActivity, val request: PayPalVaultRequest) : Runnable {
    override fun run() = callback.a(UserCanceledException("User canceled PayPal."))
}

/** Tokenization result, handed on to the result callback. */
class d1_2(val client: PayPalClient, val callback: PayPalBrowserSwitchResultCallback) {
    fun a(nonce: x0?, error: Exception?) = callback.a(nonce, error)
}

/** Device-data collection: nothing is collected. */
class g0(val collector: DataCollector, val context: Context, val merchantId: String?, val callback: DataCollectorCallback) : Runnable {
    override fun run() = callback.a(null, UserCanceledException("Device data is not collected."))
}
