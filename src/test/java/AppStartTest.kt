import app.repository.UserRepository
import com.ixdabex.honeyandroid.HoneyApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.AppTest

/** The app starts: the manifest's HoneyApplication runs onCreate, which starts Koin with the app modules. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun honeyApplicationStartsKoin() {
        assertTrue(RuntimeEnvironment.getApplication() is HoneyApplication)
        GlobalContext.get().get<UserRepository>()
    }
}
