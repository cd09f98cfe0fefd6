package core

import android.content.Intent
import android.net.Uri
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
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("savehoney://store/1"), started.data)
    }
}
