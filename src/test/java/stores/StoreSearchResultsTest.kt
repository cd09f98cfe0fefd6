package stores

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.category.filter.ProductCategoryFilterDialog
import app.productsearch.FilterBarItem.ItemType
import app.adapter.DelegateAdapter
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.all
import support.drawn
import support.openStore
import support.shown
import support.startMain
import support.submit
import support.tap
import support.tapChip
import support.tapOnScreen
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import org.junit.Assert.assertTrue
import support.waitFor

/** Job 28: the storefront's product count button (store reached through the resolver) opens the store's search results: all its products. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchResultsTest : AppTest() {
    /** Stores tab -> store s1 (through the resolver) -> the storefront's "See 2 products" button; returns the store's results. */
    private fun openResults(): StoreSearchResultsFragment {
        val main = startMain()
        val store = main.openStore("Acme Outfitters")
        waitFor { store.requireView().tap("See 2 products") }
        return main.shown()
    }

    @Test
    fun productCountButtonListsTheStoresProducts() {
        val results = openResults()
        val items = waitFor { (results.binding.productGrid.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Trail Rain Jacket", "Merino Hiking Socks"), items.filterIsInstance<ProductTileViewModel>().map { it.model.title })
        // The grid takes the screen under the store's header and filter bar.
        assertTrue(waitFor { results.binding.productGrid.takeIf { it.isShown && it.height > 0 } } != null)
        // The "2 results" line sits above the first tile, not under it.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val count = results.binding.resultsCount
        assertTrue(drawn(50) { results.binding.productGrid.getChildAt(0)?.takeIf { top(count) + count.height <= top(it) } } != null)
    }

    /** Taps the filter bar's Categories chip, as a user does; returns the category sheet's view once its rows are listed. */
    private fun StoreSearchResultsFragment.categorySheet(): View {
        binding.filterBar.recyclerView.tapChip(ItemType.CATEGORY)
        return waitFor { childFragmentManager.fragments.filterIsInstance<ProductCategoryFilterDialog>().lastOrNull()?.view?.takeIf { it.all().any { v -> v is RadioButton } } }!!
    }

    @Test
    fun sortOrdersAndFiltersNarrowTheResults() {
        val results = openResults()
        fun titles(expected: List<String>) = waitFor { (results.binding.productGrid.adapter as DelegateAdapter).items.filterIsInstance<ProductTileViewModel>().map { it.model.title }.takeIf { it == expected } }
        titles(listOf("Trail Rain Jacket", "Merino Hiking Socks"))
        // Lowest price first: the socks (12.99) before the jacket (89.99).
        results.onSortTypeSelected(SortType.PRICE_LOW_HIGH)
        assertEquals(listOf("Merino Hiking Socks", "Trail Rain Jacket"), titles(listOf("Merino Hiking Socks", "Trail Rain Jacket")))
        // Up to 50 dollars leaves the socks only.
        results.onPriceRangeApplied(PriceRange(1, 50))
        assertEquals(listOf("Merino Hiking Socks"), titles(listOf("Merino Hiking Socks")))
        // Clothing picked on the Categories sheet: the search asks for it (the socks stay), the chip names it, and the sheet reopens on it.
        results.categorySheet().run { tapOnScreen("Clothing"); tapOnScreen("Apply") }
        fun chips() = results.binding.filterBar.recyclerView.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(chips().toString(), waitFor { "Clothing".takeIf { it in chips() } } != null)
        assertEquals(listOf("Merino Hiking Socks"), titles(listOf("Merino Hiking Socks")))
        assertTrue(results.categorySheet().all().any { it is RadioButton && it.text == "Clothing" && it.isChecked })
    }

    @Test
    fun searchFieldSearchesWithinTheStoreButNotWhenBlank() {
        val main = startMain()
        val store = main.openStore("Acme Outfitters")
        // Enter on a blank query keeps the storefront.
        store.binding.searchInput.submit(" ")
        waitFor(5) { null }
        assertTrue(main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment is StoreFragment)
        store.binding.searchInput.submit("socks")
        val results = main.shown<StoreSearchResultsFragment>()
        val titles = waitFor { (results.binding.productGrid.adapter as DelegateAdapter).items.filterIsInstance<ProductTileViewModel>().map { it.model.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Merino Hiking Socks"), titles)
        assertEquals("1 result", results.binding.resultsCount.text.toString())
    }

    @Test
    fun saleCardShowsItsDiscountAndListsTheSaleProducts() {
        val main = startMain()
        val store = main.openStore("Acme Outfitters")
        // The stand-in server's Clothing sale: the jacket, 89.99 instead of 120.00.
        val card = waitFor { store.binding.storefrontCollectionsList.getChildAt(0) }!!
        assertEquals("Up to 25% off", card.all().filterIsInstance<TextView>().first().text.toString())
        card.performClick()
        val results = main.shown<StoreSearchResultsFragment>()
        val titles = waitFor { (results.binding.productGrid.adapter as DelegateAdapter).items.filterIsInstance<ProductTileViewModel>().map { it.model.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Trail Rain Jacket"), titles)
    }
}
