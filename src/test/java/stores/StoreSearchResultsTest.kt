package stores

import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openStore
import support.shown
import support.startMain
import support.tap
import support.waitFor

/** Job 28: the storefront's product count button (store reached through the resolver) opens the store's search results: all its products. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchResultsTest : AppTest() {
    @Test
    fun productCountButtonListsTheStoresProducts() {
        val main = startMain()
        // Stores tab -> store s1 (through the resolver) -> the storefront's "See 2 products" button.
        val store = main.openStore("Acme Outfitters")
        waitFor { store.requireView().tap("See 2 products") }
        val results = main.shown<StoreSearchResultsFragment>()
        val items = waitFor(200) { (results.binding.productGrid.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Trail Rain Jacket", "Merino Hiking Socks"), items.filterIsInstance<ProductTileViewModel>().map { it.model.title })
    }
}
