// Stand-in for the payment maker's Braintree SDK (not served by any registry): the members the
// payments-account linking screen calls. It starts no browser and approves nothing: every PayPal
// flow answers "cancelled".
package com.braintreepayments.api

import android.content.Context
import android.net.Uri
import f.f.a.x0
import org.json.JSONObject

open class BraintreeException(message: String?) : Exception(message)
class UserCanceledException(message: String?) : BraintreeException(message)
class PayPalBrowserSwitchException(message: String?) : BraintreeException(message)

class BraintreeClient(val context: Context) {
    val d_3 = Any()
}

/** Runs what the client is asked to run, on the caller's thread; analytics events go nowhere. */
class SdkTasks {
    fun a(task: Runnable) = task.run()
    fun c(event: String) {}
}

interface DataCollectorCallback {
    fun a(deviceData: String?, error: Exception?)
}

interface PayPalFlowStartedCallback {
    fun a(error: Exception?)
}

interface PayPalBrowserSwitchResultCallback {
    fun a(nonce: x0?, error: Exception?)
}

class DataCollector(val client: BraintreeClient) {
    val a = SdkTasks()
}

class PayPalClient(val client: BraintreeClient) {
    val a_4 = SdkTasks()
    val b = Tokenizer()

    fun c(deepLink: Uri, successUrl: String?, approvalUrl: String?, tokenKey: String): JSONObject =
        throw UserCanceledException("User canceled PayPal.")

    class Tokenizer {
        fun a(account: f.f.a.w0, callback: f.f.a.d1_2) = callback.a(null, UserCanceledException("User canceled PayPal."))
    }
}

class PayPalVaultRequest {
    var p: String? = null
    var x = false
}

class PayPalCheckoutRequest(val C: Boolean = false)

class BrowserSwitchRequest(val a: Int, val b: Uri, metadata: JSONObject?, val d: String) {
    val c: JSONObject = metadata ?: JSONObject()
}

class BrowserSwitchResult(val a: Int, val c: BrowserSwitchRequest, val b: Uri? = null)
