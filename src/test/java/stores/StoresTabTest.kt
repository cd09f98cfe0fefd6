package stores

import android.os.Looper
import android.widget.TextView
import app.adapter.DelegateAdapter
import app.ralmeto.StoreDirectoryItem
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import followedstores.RalmeToFollowedContent
import storeheader.ShopByStoreStoreHeaderView
import stubs.server.Data
import support.all
import support.logIn
import support.shown
import support.startMain
import support.tab
import support.waitFor
import androidx.recyclerview.widget.RecyclerView
import adapter.MultiTypeAdapter
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import filterheader.FilterHeaderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storedirectory.DirectoryCarouselItem
import storeheader.StoreHeaderItem
import support.AppTest

/** Job 30: the stores tab shows the directory cards, the filter header and every store of the directory, page by page. */
@RunWith(RobolectricTestRunner::class)
class StoresTabTest : AppTest() {
    @Test
    fun storesTabListsDirectoryAndStores() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(R.id.stores_tab)
        var items: List<Any?> = emptyList()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = main.findNavHostFragment()!!.childFragmentManager.fragments.first() as RalmeToFragment
            items = (fragment.requireView().findViewById<RecyclerView>(R.id.page_list)!!.adapter as MultiTypeAdapter).items
            if (items.any { it is StoreHeaderItem } && items.any { it is FilterHeaderItem }) return@repeat
            Thread.sleep(50)
        }
        assertTrue(items.first() is DirectoryCarouselItem)
        // The stand-in server holds stores s1 to s6; each is listed once.
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5", "s6"), items.filterIsInstance<StoreHeaderItem>().map { it.store.storeId }.sorted())
        // The app bar belongs to the shown tab: the stores tab's title, gone again on the explore tab.
        val pageTitle = main.findViewById<TextView>(R.id.page_title)!!
        assertEquals("Stores", pageTitle.text.toString())
        main.selectTab(R.id.explore_tab)
        assertFalse(pageTitle.isShown)
    }

    @Test
    fun followFromTheTabShowsAmongFollowedStores() {
        val main = startMain()
        // The user opens the stores tab logged out, then logs in.
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { (stores.binding.pageList.adapter as MultiTypeAdapter).items.takeIf { l -> l.any { it is StoreHeaderItem } } }
        logIn()
        // A store row's last text is its follow button; the server has the user following Beacon Books (s2).
        val page = stores.binding.pageList
        fun follow(name: String): TextView {
            page.scrollToPosition(waitFor { (page.adapter as MultiTypeAdapter).items.indexOfLast { it is StoreHeaderItem }.takeIf { it >= 0 } }!!)
            return waitFor { page.all().filterIsInstance<ShopByStoreStoreHeaderView>().first { r -> r.all().any { it is TextView && it.text == name } }.all().filterIsInstance<TextView>().last() }!!
        }
        // The followed-stores row reads the count as the user's followed stores load and change.
        fun followedCount() = page.all().filterIsInstance<RalmeToFollowedContent>().first().all().filterIsInstance<TextView>().first().text.toString().substringAfterLast(" ")
        assertEquals("1", waitFor { followedCount().takeIf { it != "0" } })
        // The followed stores arrive after the directory's first rows.
        waitFor { follow("Beacon Books").text.toString().takeIf { it == "Following" } }
        assertEquals(listOf("Follow", "Following"), listOf(follow("Acme Outfitters").text, follow("Beacon Books").text).map { it.toString() })
        follow("Acme Outfitters").performClick()
        assertEquals("Following", follow("Acme Outfitters").text.toString())
        waitFor { synchronized(Data) { "s1" in Data.follows }.takeIf { it } }
        // The followed-stores row now counts and lists both stores.
        page.scrollToPosition(0)
        assertEquals("2", waitFor { followedCount().takeIf { it != "1" } })
        waitFor { stores.requireView().all().filterIsInstance<RalmeToFollowedContent>().first() }!!.performClick()
        val followed = main.shown<StoresFollowedFragment>()
        val ids = waitFor { (followed.binding.recyclerView.adapter as DelegateAdapter).items.filterIsInstance<StoreDirectoryItem>().map { it.store.storeId }.sorted().takeIf { it.size == 2 } }
        assertEquals(listOf("s1", "s2"), ids)
    }
}
