package support

import app.analytics.AnalyticsTracker
import app.repository.ApiConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStubServer

/** Base of the tests that start the app: its base URLs point at the stand-in server; Koin stops after each test. */
abstract class AppTest {
    companion object {
        // Before the application is created, so its startup calls go to the stub server.
        @BeforeClass @JvmStatic
        fun server() = ApiStubServer.start().let { ApiConfig.apiBaseUrl = it; ApiConfig.sdataBaseUrl = it }

        @AfterClass @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    // Work that finishes just after a test (late responses posting to the main thread) runs here, not in the next test's setup.
    @After
    fun stop() {
        repeat(3) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        // The events queue outlives the test (one database a process): a later test that sends it sees only its own events.
        AnalyticsTracker.database?.dao()?.drainItems
        stopKoin()
    }
}
