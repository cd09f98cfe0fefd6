/*
 * These tests call AppsFlyerListener's callbacks directly with the maps the attribution SDK would
 * hand it. They then check the effects through Robolectric's shadow of the application: the
 * activity it started, and the visitor and referral values kept in AppPreferencesImpl.
 */
package core

import android.content.Intent
import android.net.Uri
import app.repository.AppPreferencesImpl
import com.ixdabex.honeyandroid.HoneyApplication
import listeners.AppsFlyerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 5: an AppsFlyer attribution with af_dp opens that deep link. */
@RunWith(RobolectricTestRunner::class)
class AttributionDeepLinkTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as HoneyApplication

    @Test
    fun attributionDeepLinkIsOpened() {
        AppsFlyerListener(app).onAppOpenAttribution(mutableMapOf("af_dp" to "savehoney://store/1"))
        // nextStartedActivity takes the oldest intent the application started and gives null when
        // there is none, so the next line throws if the listener started nothing.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("savehoney://store/1"), started.data)
    }

    @Test
    fun onlyANonOrganicFirstLaunchKeepsItsReferral() {
        val listener = AppsFlyerListener(app)
        // The organic conversion comes first: its visitor_id "v0" must leave the stored visitor id
        // null.
        listener.onConversionDataSuccess(mutableMapOf("af_status" to "Organic", "is_first_launch" to true, "visitor_id" to "v0"))
        assertEquals(null, AppPreferencesImpl.getInstance().getVisitorId())
        listener.onConversionDataSuccess(mutableMapOf("af_status" to "Non-organic", "is_first_launch" to true, "visitor_id" to "v1", "ref_token" to "r1"))
        assertEquals("v1", AppPreferencesImpl.getInstance().getVisitorId())
        assertEquals("r1", AppPreferencesImpl.getInstance().getReferralToken())
        // Conversion data is only stored, so the shadow has no started activity to hand back.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
