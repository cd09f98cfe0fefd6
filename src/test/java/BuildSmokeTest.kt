import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun resourcesLink() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Shop", app.getString(com.ixdabex.honeyandroid.R.string.app_name))
    }
}
