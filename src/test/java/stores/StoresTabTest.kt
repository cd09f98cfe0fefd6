package stores

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import adapter.MultiTypeAdapter
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import filterheader.FilterHeaderItem
import org.junit.Assert.assertEquals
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
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = main.findNavHostFragment()!!.childFragmentManager.fragments.first() as RalmeToFragment
            items = (fragment.requireView().findViewById<RecyclerView>(R.id.page_list)!!.adapter as MultiTypeAdapter).items
            if (items.any { it is StoreHeaderItem } && items.any { it is FilterHeaderItem }) return@repeat
            Thread.sleep(50)
        }
        assertTrue(items.first() is DirectoryCarouselItem)
        // The stand-in server holds stores s1, s2, s3; each is listed once.
        assertEquals(listOf("s1", "s2", "s3"), items.filterIsInstance<StoreHeaderItem>().map { it.store.storeId }.sorted())
    }
}
