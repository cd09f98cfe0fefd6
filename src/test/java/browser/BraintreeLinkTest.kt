/*
 * Seeds a saved browser-switch request in shared preferences, then starts the payments activity
 * with the link-account action and a return deep link. It checks the outcome: a failure toast, no
 * nonce published, and the activity left open. The request is written before the activity starts
 * so that it is already stored when the activity sets up.
 */
package browser

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.android.common.core.braintree.BraintreeAction
import app.android.common.core.session.payment.PaymentEvents
import com.ixdabex.honeyandroid.inappbrowser.braintree.BraintreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 56: linking a payments account through the SDK stand-in never yields a nonce. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BraintreeLinkTest {
    @Test
    fun linkingIsCancelledAndAReturningSwitchReportsFailure() {
        val app = RuntimeEnvironment.getApplication()
        // apply() updates the in-memory preferences at once, so the activity started below sees
        // the request even before the disk write ends.
        app.getSharedPreferences("com.braintreepayament.browserswitch.persistentstore", Context.MODE_PRIVATE).edit()
            .putString("browserSwitch.request", """{"requestCode":13591,"url":"https://pay.example","returnUrlScheme":"shopapp","metadata":{"payment-type":"billing-agreement"}}""")
            .apply()
        val intent = Intent(app, BraintreeActivity::class.java)
            .putExtra("braintree_action", BraintreeAction.LINK_PAYPAL_ACCOUNT.name)
            .setData(Uri.parse("shopapp://onetouch/v1/success?ba_token=BA-1"))
        val activity = Robolectric.buildActivity(BraintreeActivity::class.java, intent).setup().get()

        assertEquals("Linking PayPal account failed", ShadowToast.getTextOfLatestToast())
        // No nonce is published on this path, so the shared value stays null.
        assertNull(PaymentEvents.payPalNonce.value)
        assertFalse(activity.isFinishing)
    }
}
