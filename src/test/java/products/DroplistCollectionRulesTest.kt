package products

import android.view.MenuItem
import android.widget.ListView
import app.adapter.DelegateAdapter
import app.droplist2.DroplistCollectionItem
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.UserRepository
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import droplist.DroplistCollectionsAdapter
import droplist.DroplistItemCollectionsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Data
import support.AppTest
import support.all
import support.shown
import support.startMain
import support.tab
import support.waitFor

/** Job 36's rules on a droplist collection: a product's menu moves it to another collection (save in one, remove from the other) or deletes it from the droplist. */
@RunWith(RobolectricTestRunner::class)
class DroplistCollectionRulesTest : AppTest() {
    @Before
    fun freshServer() = Data.reset()

    /** The signed-in user's droplist holds each product tagged with its collection; the droplist tab opens [collection]. */
    private fun openCollection(collection: String, vararg tagged: Pair<String, String>): Pair<MainActivity, DroplistCollectionFragment> {
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking {
            for ((productId, tag) in tagged) {
                repo.addToDroplist(DroplistRepository.AddToDroplistModel(Data.USER_ID, productId, null, 2000, null))
                repo.postCollectionUpdate(Data.USER_ID, productId, mutableListOf(tag), Dispatchers.IO)
            }
        }
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val main = startMain()
        val rows = main.tab<DroplistCollectionsFragment>(R.id.droplist_tab).binding.listRecyclerView
        waitFor { (rows.adapter as DelegateAdapter).items.filterIsInstance<DroplistCollectionItem>().first { it.collectionId == collection } }!!.let { it.onItemClick(it.collectionId) }
        return main to main.shown()
    }

    /** Taps the menu item [itemId] of the tile of [productId] on the collection screen. */
    private fun DroplistCollectionFragment.tapTileMenu(productId: String, itemId: Int) {
        waitFor { binding.listRecyclerView.all().filterIsInstance<ProductTileView>().first { it.binding.viewModel?.model?.productId == productId } }!!.binding.wishlistButton.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.all().filterIsInstance<ListView>().first()
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == itemId }, 0)
    }

    private fun tags(productId: String) = synchronized(Data) { Data.droplist[productId]?.get("tags") as List<*>? }

    @Test
    fun editCollectionsMovesTheProduct() {
        val (_, gifts) = openCollection("Gifts", "p4" to "Gifts", "p5" to "Tech")
        gifts.tapTileMenu("p4", R.id.edit_collections)
        val dialog = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().first().takeIf { it.adapter.state != null } }!!
        fun row(name: String) = waitFor { dialog.binding.droplistCollectionsList.findViewHolderForAdapterPosition(2 + dialog.adapter.items.keys.indexOf(name)) as DroplistCollectionsAdapter.CollectionViewHolder? }!!.binding
        row("Tech").detailView.performClick()
        assertEquals(listOf("Gifts", "Tech"), waitFor { tags("p4")?.takeIf { it.size == 2 } })
        waitFor { dialog.adapter.state?.tags?.takeIf { it.size == 2 } }
        row("Gifts").subtitleView.performClick()
        assertEquals(listOf("Tech"), waitFor { tags("p4")?.takeIf { it.size == 1 } })
    }

    @Test
    fun deleteTakesTheProductOffTheDroplist() {
        val (main, gifts) = openCollection("Gifts", "p4" to "Gifts")
        gifts.tapTileMenu("p4", R.id.delete)
        assertEquals(emptySet<String>(), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it.isEmpty() } })
        // Its only collection is empty now: the screen goes back to the collections.
        assertEquals(R.id.droplist_tab, waitFor { main.findNavHostFragment()!!.navController.currentDestination?.id?.takeIf { it != R.id.droplist_collection_fragment } })
    }
}
