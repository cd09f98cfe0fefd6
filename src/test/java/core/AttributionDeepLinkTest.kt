package core

import android.content.Intent
import android.net.Uri
import app.repository.ApiConfig
import com.ixdabex.honeyandroid.HoneyApplication
import listeners.AppsFlyerListener
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer

/** Job 5: an AppsFlyer attribution with af_dp opens that deep link. */
@RunWith(RobolectricTestRunner::class)
class AttributionDeepLinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = ApiStubServer.start().let { ApiConfig.apiBaseUrl = it; ApiConfig.sdataBaseUrl = it }

        @AfterClass @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as HoneyApplication

    @After
    fun stop() = stopKoin()

    @Test
    fun attributionDeepLinkIsOpened() {
        AppsFlyerListener(app).onAppOpenAttribution(mutableMapOf("af_dp" to "savehoney://store/1"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("savehoney://store/1"), started.data)
    }
}
