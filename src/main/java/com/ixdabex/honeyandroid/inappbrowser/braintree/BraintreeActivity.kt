/*
 * Runs the Braintree PayPal account-linking flow in two phases. onCreate collects device data and,
 * when the launch intent names LINK_PAYPAL_ACCOUNT, starts a PayPal vault request through
 * PayPalClient. onResume then rebuilds any pending browser-switch request from shared preferences
 * and turns the intent's data into a result. It hands that result to PayPalClient along with a
 * PayPalResultCallback, whose success lambda posts to PaymentEvents.payPalNonce and finishes the
 * activity. The braintreeClient helper created in onCreate is the state both phases share, and
 * start builds the launch intent that onCreate reads.
 */
package com.ixdabex.honeyandroid.inappbrowser.braintree

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.android.common.core.braintree.BraintreeAction
import app.android.common.core.braintree.BraintreeHelper
import app.android.common.core.braintree.DeviceDataCallback
import app.android.common.core.braintree.PayPalFlowCallback
import app.android.common.core.braintree.PayPalResultCallback
import app.android.common.core.session.payment.PaymentEvents

import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.PayPalBrowserSwitchException
import com.braintreepayments.api.UserCanceledException

import f.f.a.a1
import f.f.a.b1
import f.f.a.d1_2
import com.braintreepayments.api.PayPalClient
import f.f.a.g0
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.BrowserSwitchRequest
import com.braintreepayments.api.BrowserSwitchResult
import f.f.a.w0
import f.f.a.x0
import com.braintreepayments.api.PayPalCheckoutRequest

import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

class BraintreeActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read in onResume; if it is still null when onResume runs, onResume does
     * nothing.
     */
    @JvmField
    var braintreeClient: BraintreeHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = BraintreeHelper(this)
        braintreeClient = helper
        // Collects the device data for this session.
        val onDeviceDataError: (Exception) -> Unit = {}
        val dataCollector = DataCollector(helper.client)
        // Device data is requested on every creation, before the action is checked, so it runs
        // even when no flow starts; the error lambda given to DeviceDataCallback is empty.
        dataCollector.a.a(g0(dataCollector, helper.context, null, DeviceDataCallback(helper, onDeviceDataError)))
        val braintreeAction = intent.extras?.getString("braintree_action")
        // A missing or empty extra leaves the activity open with no flow started; start always
        // supplies a non-empty enum name.
        if (braintreeAction.isNullOrEmpty()) {
            return
        }
        // valueOf needs the exact constant name that start writes with action.name and throws
        // IllegalArgumentException for any other string; every action except LINK_PAYPAL_ACCOUNT
        // is ignored.
        when (BraintreeAction.valueOf(braintreeAction)) {
            BraintreeAction.LINK_PAYPAL_ACCOUNT -> {
                val braintreeHelper = braintreeClient
                if (braintreeHelper != null) {
                    // Starts the PayPal billing agreement flow.
                    val onError: (Exception) -> Unit = {}
                    val request = PayPalVaultRequest()
                    request.p = ""
                    val payPalClient = PayPalClient(braintreeHelper.client)
                    // The cast throws ClassCastException unless the helper's context is an
                    // AppCompatActivity.
                    val activity = braintreeHelper.context as AppCompatActivity
                    val flowCallback = PayPalFlowCallback(onError)
                    // The branch depends on the request's runtime type: a checkout request logs
                    // the single-payment events, and any other request logs the billing-agreement
                    // ones; each path then queues its own flow task with the same callback and
                    // activity.
                    if ((request as Any) is PayPalCheckoutRequest) {
                        val checkoutRequest = (request as Any) as PayPalCheckoutRequest
                        payPalClient.a_4.c("paypal.single-payment.selected")
                        if (checkoutRequest.C) {
                            payPalClient.a_4.c("paypal.single-payment.paylater.offered")
                        }
                        payPalClient.a_4.a(a1(payPalClient, flowCallback, activity, checkoutRequest))
                    } else {
                        payPalClient.a_4.c("paypal.billing-agreement.selected")
                        if (request.x) {
                            payPalClient.a_4.c("paypal.billing-agreement.credit.offered")
                        }
                        payPalClient.a_4.a(b1(payPalClient, flowCallback, activity, request))
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        val helper = braintreeClient
        if (helper != null) {
            // On success the result is posted and the activity closes; on failure only a toast is
            // shown, so the activity stays open.
            val onResult: (x0) -> Unit = { result ->
                PaymentEvents.payPalNonce.post(result)
                finish()
            }
            val onError: (Exception) -> Unit = {
                Toast.makeText(applicationContext, "Linking PayPal account failed", Toast.LENGTH_LONG).show()
            }
            val client = helper.client
            val activity: Activity = helper.context as AppCompatActivity
            val browserSwitchClient = client.d_3
            val activityIntent = activity.intent
            val appContext = activity.applicationContext
            // Restores the pending browser switch request, if any.
            val storedRequest = appContext.applicationContext
                .getSharedPreferences("com.braintreepayament.browserswitch.persistentstore", 0)
                .getString("browserSwitch.request", null)
            // requestCode, url and returnUrlScheme are required, and a missing key or malformed
            // text throws JSONException, which yields null here; metadata is optional and may be
            // null.
            val browserSwitchRequest: BrowserSwitchRequest? = if (storedRequest != null) {
                try {
                    val json = JSONObject(storedRequest)
                    val requestCode = json.getInt("requestCode")
                    val url = json.getString("url")
                    val returnUrlScheme = json.getString("returnUrlScheme")
                    val metadata = json.optJSONObject("metadata")
                    BrowserSwitchRequest(requestCode, Uri.parse(url), metadata, returnUrlScheme)
                } catch (e: JSONException) {
                    e.message
                    Arrays.toString(e.stackTrace)
                    null
                }
            } else {
                null
            }
            val browserSwitchResult: BrowserSwitchResult? = if (browserSwitchRequest != null && activityIntent != null) {
                val data = activityIntent.data
                // The intent's data decides the status: if its scheme equals the restored
                // request's stored value, the result gets status 1 and the URI, otherwise status 2
                // and no URI.
                val result = if (data != null && data.scheme.equals(browserSwitchRequest.d)) {
                    BrowserSwitchResult(1, browserSwitchRequest, data)
                } else {
                    BrowserSwitchResult(2, browserSwitchRequest)
                }
                // The stored request is removed once a result is built, so a later onResume finds
                // no entry and does not handle the same return twice.
                appContext.applicationContext
                    .getSharedPreferences("com.braintreepayament.browserswitch.persistentstore", 0).edit()
                    .remove("browserSwitch.request").apply()
                result
            } else {
                null
            }
            if (browserSwitchResult != null) {
                val payPalClient = PayPalClient(helper.client)
                val callback = PayPalResultCallback(helper, onResult, onError)
                val metadata = browserSwitchResult.c.c
                val clientMetadataId = x1.b0.f_2.m(metadata, "client-metadata-id", null)
                // isNull is true for a missing key or a JSON null, so both cases give null here
                // instead of the text "null" that optString would return for a JSON null.
                val merchantAccountId = if (metadata.isNull("merchant-account-id")) {
                    null
                } else {
                    metadata.optString("merchant-account-id", null)
                }
                val payPalIntent = if (metadata.isNull("intent")) {
                    null
                } else {
                    metadata.optString("intent", null)
                }
                val approvalUrl = if (metadata.isNull("approval-url")) null else metadata.optString("approval-url", null)
                val successUrl = if (metadata.isNull("success-url")) null else metadata.optString("success-url", null)
                var paymentType = "unknown"
                if (!metadata.isNull("payment-type")) {
                    paymentType = metadata.optString("payment-type", "unknown")
                }
                // Example: payment-type "Billing-Agreement" matches when case is ignored and
                // selects ba_token and the paypal.billing-agreement prefix; a missing or different
                // value, such as unknown, selects token and paypal.single-payment.
                val isBillingAgreement = paymentType.equals("billing-agreement", ignoreCase = true)
                val tokenKey = if (isBillingAgreement) "ba_token" else "token"
                val analyticsPrefix = if (isBillingAgreement) {
                    "paypal.billing-agreement"
                } else {
                    "paypal.single-payment"
                }
                val status = browserSwitchResult.a
                // Status 2 is reported as a user cancel and logged, for example as
                // paypal.single-payment.browser-switch.canceled; any status other than 1 or 2 is
                // dropped with no callback.
                if (status != 1) {
                    if (status == 2) {
                        callback.a(null, UserCanceledException("User canceled PayPal."))
                        payPalClient.a_4.c(String.format("%s.browser-switch.canceled", analyticsPrefix))
                    }
                } else {
                    // Failures while parsing the returned URI, including a UserCanceledException,
                    // reach the callback with a null result and are logged with the
                    // browser-switch.failed suffix.
                    try {
                        val deepLinkUrl = browserSwitchResult.b
                        // Without a URI there is nothing to parse, so the callback receives an
                        // Unknown error BraintreeException.
                        if (deepLinkUrl != null) {
                            val urlResponseData = payPalClient.c(deepLinkUrl, successUrl, approvalUrl, tokenKey)
                            val payPalAccount = w0()
                            // The account fields are filled from the restored metadata plus the
                            // URI data parsed with the success URL, approval URL and token key
                            // chosen above.
                            payPalAccount.d = clientMetadataId
                            payPalAccount.f = payPalIntent
                            payPalAccount.b = "paypal-browser"
                            payPalAccount.e = urlResponseData
                            payPalAccount.h = paymentType
                            if (merchantAccountId != null) {
                                payPalAccount.g = merchantAccountId
                            }
                            if (payPalIntent != null) {
                                payPalAccount.f = payPalIntent
                            }
                            payPalClient.b.a(payPalAccount, d1_2(payPalClient, callback))
                            payPalClient.a_4.c(String.format("%s.browser-switch.succeeded", analyticsPrefix))
                        } else {
                            callback.a(null, BraintreeException("Unknown error"))
                        }
                    } catch (e: JSONException) {
                        callback.a(null, e)
                        payPalClient.a_4.c(String.format("%s.browser-switch.failed", analyticsPrefix))
                    } catch (e: UserCanceledException) {
                        callback.a(null, e)
                        payPalClient.a_4.c(String.format("%s.browser-switch.failed", analyticsPrefix))
                    } catch (e: PayPalBrowserSwitchException) {
                        callback.a(null, e)
                        payPalClient.a_4.c(String.format("%s.browser-switch.failed", analyticsPrefix))
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, action: BraintreeAction) {
            val intent = Intent(context, BraintreeActivity::class.java)
            intent.putExtra("braintree_action", action.name)
            context.startActivity(intent)
        }
    }
}
