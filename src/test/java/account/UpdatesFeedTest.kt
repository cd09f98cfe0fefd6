package account

import android.os.Looper
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import app.adapter.DelegateAdapter
import app.allatra.AllaTraCardModel
import app.repository.UserRepository
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 34: the updates tab of a signed-in user shows the server's update cards (a sale alert for followed store s2). */
@RunWith(RobolectricTestRunner::class)
class UpdatesFeedTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun showsUpdateCards() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val host = NavHostFragment.create(R.navigation.updates)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        var items: List<Any?> = emptyList()
        repeat(60) {
            // The view model debounces its sources on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val updates = host.childFragmentManager.primaryNavigationFragment as AllaTraFragment
            items = (updates.binding.recyclerView.adapter as DelegateAdapter).items.toList()
            if (items.any { it is AllaTraCardModel }) return@repeat
            Thread.sleep(100)
        }
        assertTrue(items.toString(), items.any { it is AllaTraCardModel })
    }
}
