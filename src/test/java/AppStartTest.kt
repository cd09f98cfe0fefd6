import app.repository.ApiConfig
import app.repository.UserRepository
import com.ixdabex.honeyandroid.HoneyApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiStubServer

/** The app starts: the manifest's HoneyApplication runs onCreate, which starts Koin with the app modules. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        // Before the application is created, so its startup calls go to the stub server.
        @BeforeClass @JvmStatic
        fun server() = ApiStubServer.start().let { ApiConfig.apiBaseUrl = it; ApiConfig.sdataBaseUrl = it }

        @AfterClass @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun honeyApplicationStartsKoin() {
        assertTrue(RuntimeEnvironment.getApplication() is HoneyApplication)
        GlobalContext.get().get<UserRepository>()
    }
}
