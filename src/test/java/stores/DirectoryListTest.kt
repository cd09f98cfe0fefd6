package stores

import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.adapter.DelegateAdapter
import app.ralmeto.StoreDirectoryItem
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import java.time.Duration

/** Job 31: a store directory page lists the directory's stores; choosing a country narrows it to that country's stores. */
@RunWith(RobolectricTestRunner::class)
class DirectoryListTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun countryFilterNarrowsList() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.stores).apply { setStartDestination(R.id.directory_store_list_fragment) },
            Bundle().apply { putString("selectedDirectoryPage", "trending") })
        val list = { host.childFragmentManager.primaryNavigationFragment as DirectoryStoreListFragment }
        fun ids(expected: List<String>): List<String> {
            var ids = emptyList<String>()
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                ids = (list().binding.resultsList.adapter as DelegateAdapter).items.filterIsInstance<StoreDirectoryItem>().map { it.store.storeId }.sorted()
                if (ids == expected) return ids
                Thread.sleep(50)
            }
            return ids
        }
        assertEquals(listOf("s1", "s2", "s3"), ids(listOf("s1", "s2", "s3")))
        list().onCountrySelected("GB")
        assertEquals(listOf("s3"), ids(listOf("s3")))
    }
}
