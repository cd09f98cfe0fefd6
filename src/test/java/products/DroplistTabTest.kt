package products

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.adapter.DelegateAdapter
import app.droplist2.DroplistEverythingItem
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.UserRepository
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.time.Duration

/** Job 36: the droplist tab shows the signed-in user's saved product under "everything"; tapping it opens that collection. */
@RunWith(RobolectricTestRunner::class)
class DroplistTabTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun savedProductOpensCollection() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking { repo.addToDroplist(DroplistRepository.AddToDroplistModel("u1", "p4", null, 2000, null)) }
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val host = NavHostFragment.create(R.navigation.droplist)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        var everything: DroplistEverythingItem? = null
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val tab = host.childFragmentManager.primaryNavigationFragment as DroplistCollectionsFragment
            everything = (tab.binding.listRecyclerView.adapter as DelegateAdapter).items.filterIsInstance<DroplistEverythingItem>().firstOrNull()
            if (everything?.collection?.products?.size == 1) return@repeat
            Thread.sleep(50)
        }
        assertEquals(1, everything!!.collection.products.size)
        everything!!.onItemClick("allDroplistItems")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.droplist_collection_fragment, host.navController.currentDestination!!.id)
    }
}
