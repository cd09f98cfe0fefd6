/*
 * Drives droplist collections through DroplistRepository, DroplistSharedViewModel and the droplist
 * tab's screens against ApiStubServer, whose Data is reset before every test. Setup runs
 * addToDroplist and then postCollectionUpdate inside runBlocking, so products and their tags exist
 * on the server before the user id is set and any screen reads them. UI tests go through
 * openCollection and tapTileMenu. They then poll with waitFor until the server's tags or droplist
 * keys, read under a lock on Data, or the screen state reach the expected value. The checks cover
 * grouping by tag (also under a Turkish locale), editing and adding collections, refusing a blank
 * name, switching a variant and deleting.
 */
package products

import analytics.SdataTracker
import android.view.MenuItem
import android.widget.ListView
import androidx.lifecycle.viewModelScope
import app.adapter.DelegateAdapter
import app.droplist.newcollection.NewDroplistCollectionDialog
import app.droplist2.DroplistCollectionItem
import app.droplist2.DroplistEverythingItemView
import app.network.Result
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.FollowedStoresSource
import app.repository.UserRepository
import app.storefront.model.DroplistCollectionProducts
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import droplist.DroplistCollectionsAdapter
import droplist.DroplistItemCollectionsDialog
import droplist.DroplistSharedViewModel
import droplist.VariantSelectionSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer
import stubs.server.Data
import java.util.Locale
import support.AppTest
import support.all
import support.drawn
import support.shown
import support.startMain
import support.tab
import support.tap
import support.tapOnScreen
import support.waitFor
import support.signedIn

/** Job 36: the droplist tab's collections: every saved product, then one collection per tag, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DroplistCollectionsTest : AppTest() {
    @Test
    fun taggedItemsFormCollections() {
        val users = GlobalContext.get().get<UserRepository>()
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking {
            // Each step's Result is asserted, so a server-side failure shows its cause here rather
            // than later as a missing group.
            val added = repo.addToDroplist(DroplistRepository.AddToDroplistModel("u1", "s3-p4", null, 2000, null))
            assertTrue(added.toString(), added is Result.Success)
            val tagged = repo.postCollectionUpdate("u1", "s3-p4", mutableListOf("Gifts"), Dispatchers.IO)
            assertTrue(tagged.toString(), tagged is Result.Success)
        }
        users.setUserId("u1")
        // This FollowedStoresSource follows nothing, so the view model's output depends only on
        // the droplist and user repositories.
        val offers = object : FollowedStoresSource {
            override suspend fun setStoreFollowed(userId: String?, storeId: String, offer: app.store2.ProductOfferFragment) = false
            override fun observeFollowedStores() = MutableStateFlow(false)
            override fun getFollowedStoreIds(uid: String) = emptySet<String>()
        }
        val viewModel = DroplistSharedViewModel(offers, repo, users)
        var groups = emptyMap<String, DroplistCollectionProducts>()
        // The collector runs in the view model's own scope and keeps only the latest emitted map,
        // which waitFor then polls.
        viewModel.viewModelScope.launch { viewModel.groupedItems.collect { groups = it } }
        // The expected order is the allDroplistItems group first, then one group per tag, which
        // here is only Gifts.
        waitFor { groups.takeIf { it.keys.toList() == listOf("allDroplistItems", "Gifts") } }
        assertEquals(listOf("allDroplistItems", "Gifts"), groups.keys.toList())
        // Gifts holds just s3-p4, the one product tagged with it.
        assertEquals(1, groups.getValue("Gifts").products.size)
    }

    /** In a Turkish locale a tag with a capital I ("Ideas") still holds its product. */
    @Test
    fun capitalITagKeepsItsProductInTurkish() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val users = GlobalContext.get().get<UserRepository>()
            val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
            runBlocking {
                repo.addToDroplist(DroplistRepository.AddToDroplistModel("u1", "s3-p4", null, 2000, null))
                repo.postCollectionUpdate("u1", "s3-p4", mutableListOf("Ideas"), Dispatchers.IO)
            }
            users.setUserId("u1")
            val offers = object : FollowedStoresSource {
                override suspend fun setStoreFollowed(userId: String?, storeId: String, offer: app.store2.ProductOfferFragment) = false
                override fun observeFollowedStores() = MutableStateFlow(false)
                override fun getFollowedStoreIds(uid: String) = emptySet<String>()
            }
            val viewModel = DroplistSharedViewModel(offers, repo, users)
            var groups = emptyMap<String, DroplistCollectionProducts>()
            viewModel.viewModelScope.launch { viewModel.groupedItems.collect { groups = it } }
            // takeIf keeps waitFor polling while the group is missing or empty, so a group of size
            // 0 is never accepted as the answer.
            assertEquals(1, waitFor(100) { groups["Ideas"]?.products?.size?.takeIf { it > 0 } })
        } finally {
            // The default locale is JVM-wide, so it is restored in finally even when an assertion
            // fails.
            Locale.setDefault(locale)
        }
    }

    /**
     * Runs before every test, so droplist entries and tags written by one test never reach the
     * next.
     */
    @Before
    fun freshServer() = Data.reset()

    /** The signed-in user's droplist holds each product tagged with its collection; the droplist tab opens [collection]. */
    private fun openCollection(collection: String, vararg tagged: Pair<String, String>): Pair<MainActivity, DroplistCollectionFragment> {
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking {
            // Each pair is productId to tag, and every product gets exactly one tag. For example,
            // openCollection("Gifts", "s3-p4" to "Gifts", "s3-p5" to "Tech") makes two collections
            // with one product each.
            for ((productId, tag) in tagged) {
                repo.addToDroplist(DroplistRepository.AddToDroplistModel(Data.USER_ID, productId, null, 2000, null))
                repo.postCollectionUpdate(Data.USER_ID, productId, mutableListOf(tag), Dispatchers.IO)
            }
        }
        // The user id is set before startMain, so the droplist tab loads this user's list.
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val main = startMain().signedIn()
        val rows = main.tab<DroplistCollectionsFragment>(R.id.droplist_tab).binding.listRecyclerView
        // Polls until the adapter holds the row for [collection], then opens it through the row's
        // own onItemClick with its collection id.
        waitFor { (rows.adapter as DelegateAdapter).items.filterIsInstance<DroplistCollectionItem>().first { it.collectionId == collection } }!!.let { it.onItemClick(it.collectionId) }
        // Returns the activity together with the collection screen that the navigation has just
        // shown.
        return main to main.shown()
    }

    /** Taps the menu item [itemId] of the tile of [productId] on the collection screen. */
    private fun DroplistCollectionFragment.tapTileMenu(productId: String, itemId: Int) {
        // Finds the tile whose view model has this product id among the list's views and presses
        // its wishlist button, which brings up the menu read below.
        waitFor { binding.listRecyclerView.all().filterIsInstance<ProductTileView>().first { it.binding.viewModel?.model?.productId == productId } }!!.binding.wishlistButton.performClick()
        // Robolectric keeps the latest popup shown; the first ListView inside it is the menu.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.all().filterIsInstance<ListView>().first()
        // Scans the adapter for the row whose MenuItem has this itemId and clicks that position,
        // so the test does not depend on menu order.
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == itemId }, 0)
    }

    /**
     * Reads a product's tags from the server's data under a lock on Data, as every read of Data
     * here does, and returns null when the product is not on the droplist.
     */
    private fun tags(productId: String) = synchronized(Data) { Data.droplist[productId]?.get("tags") as List<*>? }

    @Test
    fun editCollectionsMovesTheProduct() {
        val (_, gifts) = openCollection("Gifts", "s3-p4" to "Gifts", "s3-p5" to "Tech")
        gifts.tapTileMenu("s3-p4", R.id.edit_collections)
        // Waits until the dialog adapter's state is non-null, because the later steps read the
        // product's tags from it.
        val dialog = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().first().takeIf { it.adapter.state != null } }!!
        // Collection rows start at adapter position 2 and follow the order of adapter.items keys.
        // For example, with keys [Gifts, Tech], Tech sits at position 3.
        fun row(name: String) = waitFor { dialog.binding.droplistCollectionsList.findViewHolderForAdapterPosition(2 + dialog.adapter.items.keys.indexOf(name)) as DroplistCollectionsAdapter.CollectionViewHolder? }!!.binding
        // Tech is not yet a tag of s3-p4, so its row reads Save, and tapping it adds the tag to
        // give [Gifts, Tech].
        row("Tech").root.tapOnScreen("Save")
        assertEquals(listOf("Gifts", "Tech"), waitFor { tags("s3-p4")?.takeIf { it.size == 2 } })
        // Waits for the dialog's own state to show both tags before the next tap, so the Gifts row
        // already reads Saved.
        waitFor { dialog.adapter.state?.tags?.takeIf { it.size == 2 } }
        // Tapping Saved on the Gifts row removes that tag and leaves [Tech].
        row("Gifts").root.tapOnScreen("Saved")
        assertEquals(listOf("Tech"), waitFor { tags("s3-p4")?.takeIf { it.size == 1 } })
    }

    /** The droplist tab, shown again, lists [collection]. */
    private fun MainActivity.tabLists(collection: String): Boolean {
        val rows = shown<DroplistCollectionsFragment>().binding.listRecyclerView
        // takeIf turns false into null so waitFor keeps polling, and comparing with true turns a
        // result that never came into false.
        return waitFor { (rows.adapter as DelegateAdapter).items.filterIsInstance<DroplistCollectionItem>().any { it.collectionId == collection }.takeIf { it } } == true
    }

    /** Back from a collection at once, the tab lists the collections it held. */
    @Test
    fun backFromACollectionListsTheCollections() {
        val (main, _) = openCollection("Gifts", "s3-p4" to "Gifts")
        // Back is pressed right after the collection opens, and the tab must still list Gifts, the
        // collection just left.
        main.onBackPressed()
        assertTrue(main.tabLists("Gifts"))
    }

    /** The sheet's "add new collection" row opens the new-collection form; the name saved there tags the product and shows as a collection. */
    @Test
    fun addRowCreatesANewCollection() {
        val (main, gifts) = openCollection("Gifts", "s3-p4" to "Gifts")
        gifts.tapTileMenu("s3-p4", R.id.edit_collections)
        val sheet = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().first() }!!
        // The add row's tap target is its "add new" layout.
        waitFor { sheet.binding.droplistCollectionsList.findViewHolderForAdapterPosition(0) as DroplistCollectionsAdapter.AddItemViewHolder? }!!.binding.root.performClick()
        // The form is used only once its view model's selectedCollection is non-null.
        val form = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<NewDroplistCollectionDialog>().first().takeIf { it.viewModel.selectedCollection.value != null } }!!
        form.binding.searchInput.setText("Toys")
        form.binding.searchLayout.primaryButton.performClick()
        // Saving Toys adds a second tag to s3-p4 next to Gifts rather than replacing it.
        assertEquals(listOf("Gifts", "Toys"), waitFor { tags("s3-p4")?.takeIf { it.size == 2 } })
        // The form closes once the name is saved; back at once, the tab shows the list it holds.
        waitFor { gifts.childFragmentManager.fragments.none { it is NewDroplistCollectionDialog }.takeIf { it } }
        main.onBackPressed()
        assertTrue(main.tabLists("Toys"))
    }

    /** A name of spaces alone is refused on the new-collection form: it shows the required-field error and tags nothing. */
    @Test
    fun blankNewCollectionNameIsRefused() {
        val (_, gifts) = openCollection("Gifts", "s3-p4" to "Gifts")
        gifts.tapTileMenu("s3-p4", R.id.edit_collections)
        val sheet = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().first() }!!
        waitFor { sheet.binding.droplistCollectionsList.findViewHolderForAdapterPosition(0) as DroplistCollectionsAdapter.AddItemViewHolder? }!!.binding.root.performClick()
        val form = waitFor { gifts.childFragmentManager.fragments.filterIsInstance<NewDroplistCollectionDialog>().first().takeIf { it.viewModel.selectedCollection.value != null } }!!
        // The name holds only spaces, so it counts as blank and saving must be refused.
        form.binding.searchInput.setText("   ")
        form.binding.searchLayout.primaryButton.performClick()
        val required = gifts.getString(R.string.droplist_new_item_collection_dialog_required_field_error_text)
        // Polls until the input layout's error equals the required-field string, then compares the
        // two.
        assertEquals(required, waitFor { form.binding.searchInputLayout.error?.toString()?.takeIf { it == required } })
        // Read once after the error shows, the server must still hold only Gifts for s3-p4.
        assertEquals(listOf("Gifts"), tags("s3-p4"))
    }

    /** Edit droplist options on the size-M socks, pick L, Save: the droplist holds L, and M's removal is reported under M's product id. */
    @Test
    fun editOptionsMovesTheProductToThePickedSize() {
        // Counts the events already logged, so the later search looks only at events sent during
        // this test.
        val seen = synchronized(ApiStubServer.events) { ApiStubServer.events.size }
        val repo = GlobalContext.get().get<DataSource>() as DroplistRepository
        runBlocking { repo.addToDroplist(DroplistRepository.AddToDroplistModel(Data.USER_ID, "s1-s1_p2_m", null, 1299, null)) }
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val main = startMain().signedIn()
        val rows = main.tab<DroplistCollectionsFragment>(R.id.droplist_tab).binding.listRecyclerView
        // Opens the Everything row, which lists every saved product whatever its tags.
        waitFor { rows.all().filterIsInstance<DroplistEverythingItemView>().firstOrNull() }!!.tapOnScreen("Everything")
        val everything = main.shown<DroplistCollectionFragment>()
        everything.tapTileMenu("s1-s1_p2_m", R.id.edit_droplist_options)
        // Waits until the sheet's dialog is showing before any of its views are tapped.
        val sheet = waitFor { everything.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        drawn { sheet.binding.root.tap("L") }
        // Tapping L must change the view model's variantId to the L variant before Save is
        // pressed.
        waitFor { sheet.viewModel.variantId.takeIf { it == "s1-s1_p2_l" } }
        sheet.binding.root.all().first { it.id == R.id.primary_button }.performClick()
        // The droplist must end with L alone: M is removed and L is added, never both kept.
        assertEquals(setOf("s1-s1_p2_l"), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it == setOf("s1-s1_p2_l") } })
        // Reads each event after the first seen ones as a map and keeps the last one with code
        // app090002.
        fun removed() = synchronized(ApiStubServer.events) { ApiStubServer.events.drop(seen).map { it as Map<*, *> }.lastOrNull { it["code"] == "app090002" } }
        // Each poll first sends pending tracker events through sendEvents, then looks for the
        // removal event, whose product_id must be M's id and not L's.
        assertEquals("s1-s1_p2_m", waitFor { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; removed() }?.get("product_id"))
    }

    @Test
    fun deleteTakesTheProductOffTheDroplist() {
        val (main, gifts) = openCollection("Gifts", "s3-p4" to "Gifts")
        gifts.tapTileMenu("s3-p4", R.id.delete)
        // s3-p4 was the only saved product, so after Delete the server's droplist holds no keys at
        // all.
        assertEquals(emptySet<String>(), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it.isEmpty() } })
        // Its only collection is empty now: the screen goes back to the collections.
        assertEquals(R.id.droplist_tab, waitFor { main.findNavHostFragment()!!.navController.currentDestination?.id?.takeIf { it != R.id.droplist_collection_fragment } })
    }
}
