/*
 * Saves s3-p4 to u1's droplist through the repository, starts the main screen and waits for the
 * droplist tab's Everything row to hold that one product. It then checks the row's first thumbnail
 * address and opens the row through onItemClick. After the main looper is drained, the navigation
 * controller must be on the collection screen.
 */
package products

import android.os.Looper
import app.adapter.DelegateAdapter
import app.droplist2.DroplistEverythingItem
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.startMain
import support.tab
import support.waitFor

/** Job 36: the droplist tab shows the signed-in user's saved product under "everything"; tapping it opens that collection. */
@RunWith(RobolectricTestRunner::class)
class DroplistTabTest : AppTest() {
    @Test
    fun savedProductOpensCollection() {
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking { repo.addToDroplist(DroplistRepository.AddToDroplistModel("u1", "s3-p4", null, 2000, null)) }
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        val tab = main.tab<DroplistCollectionsFragment>(R.id.droplist_tab)
        // takeIf keeps waitFor polling until the row exists and its collection holds exactly one
        // product.
        val everything = waitFor { (tab.binding.listRecyclerView.adapter as DelegateAdapter).items.filterIsInstance<DroplistEverythingItem>().firstOrNull()?.takeIf { it.collection.products.size == 1 } }
        assertEquals(1, everything!!.collection.products.size)
        // The row's thumbnails load the product's image address.
        assertEquals("https://img.example/s3-p4.jpg", everything.productImage1)
        everything!!.onItemClick("allDroplistItems")
        // Runs the navigation work queued on the main looper, so the destination check below sees
        // the new screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.droplist_collection_fragment, main.findNavHostFragment()!!.navController.currentDestination!!.id)
    }
}
