package stores

import androidx.core.os.bundleOf
import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.startMain
import support.waitFor

/** Job 28: a category picked on the storefront (reached through the resolver) opens the store's search results. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchResultsTest : AppTest() {
    @Test
    fun categoryListsTheStoresProducts() {
        val main = startMain()
        main.exploreNavController.navigate(R.id.store_resolver_fragment, bundleOf("storeId" to "s1"))
        val shown = { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
        val store = waitFor { shown() as? StoreFragment }!!
        store.onCategorySelected(StoreCategoryItem("Clothing", null, ""))
        val results = waitFor { shown() as? StoreSearchResultsFragment }!!
        val items = waitFor(200) { (results.binding.productGrid.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Trail Rain Jacket", "Merino Hiking Socks"), items.filterIsInstance<ProductTileViewModel>().map { it.model.title })
    }
}
