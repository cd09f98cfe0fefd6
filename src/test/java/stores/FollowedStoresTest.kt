package stores

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.repository.UserRepository
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import app.adapter.DelegateAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.ralmeto.StoreDirectoryItem
import support.AppTest

/** Job 32: the followed-stores screen lists the stores the signed-in user follows on the server (s2). */
@RunWith(RobolectricTestRunner::class)
class FollowedStoresTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun listsFollowedStores() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.stores).apply { setStartDestination(R.id.stores_followed_fragment) }
        var ids = emptyList<String>()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            val followed = host.childFragmentManager.primaryNavigationFragment as StoresFollowedFragment
            ids = (followed.binding.recyclerView.adapter as DelegateAdapter).items.filterIsInstance<StoreDirectoryItem>().map { it.store.storeId }
            if (ids.isNotEmpty()) return@repeat
            Thread.sleep(100)
        }
        assertEquals(listOf("s2"), ids)
    }
}
