package products

import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.storefilter.StoreFilterDialogFragment
import brands.filter.BrandFilterDialog
import app.adapter.DelegateAdapter
import app.category.filter.ProductCategoryViewModel
import app.category.filter.SortFilterCategoryViewModel
import app.network.Result
import app.productsearch.ProductSearchSettings
import app.repository.StoreApi
import app.repository.UserRepository
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import java.lang.reflect.Proxy
import org.koin.core.context.GlobalContext
import app.pricefilter.PriceRangeFilterSheet
import app.productTile.ProductTileViewModel
import app.productsearch.FilterBarItem.ItemType
import app.search.observers.CollectionHeaderViewModel
import app.sortsheet.ProductSortSheet
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsNotFoundView
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.all
import support.openSearch
import support.shown
import support.startMain
import support.submit
import support.tap
import support.tapChip
import support.tapOnScreen
import support.waitFor

/** Job 18's rules on the results of "cobalt" (s3-p4 $24.99, s3-p5 $149.99): the sort sheet orders them, the price sheet narrows them
 *  and its clear button restores them, filters matching nothing offer a reset, and the next page is asked only once the current one loaded. */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest : AppTest() {
    private fun MainActivity.results(query: String): GlobalSearchResultsFragment {
        openSearch().binding.searchBar.submit(query)
        return shown()
    }

    private fun GlobalSearchResultsFragment.rows() = (binding.recyclerView.adapter as DelegateAdapter).items

    /** Waits until the results list [expected] (product ids, in order); returns what they list. */
    private fun GlobalSearchResultsFragment.products(expected: List<String>): List<String> {
        val ids = { rows().filterIsInstance<ProductTileViewModel>().map { it.model.productId } }
        return waitFor { ids().takeIf { it == expected } } ?: ids()
    }

    /** Taps the filter bar's chip of [type], as a user does; returns the sheet it opens. */
    private inline fun <reified T : DialogFragment> GlobalSearchResultsFragment.openSheet(type: ItemType): T {
        binding.headerLayout.recyclerView.tapChip(type)
        return waitFor { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null } }!!
    }

    private fun GlobalSearchResultsFragment.applyPrice(min: Float, max: Float) {
        val sheet = openSheet<PriceRangeFilterSheet>(ItemType.PRICE)
        sheet.binding.priceSlider.values = listOf(min, max)
        sheet.requireView().tapOnScreen("Apply")
    }

    @Test
    fun sortSheetOrdersByPrice() {
        val results = startMain().results("cobalt")
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
        val sheet = results.openSheet<ProductSortSheet>(ItemType.SORT)
        assertTrue(sheet.binding.sortTypeRelevance.isChecked)
        sheet.binding.sortTypePriceHighLow.performClick()
        assertEquals(listOf("s3-p5", "s3-p4"), results.products(listOf("s3-p5", "s3-p4")))
        results.openSheet<ProductSortSheet>(ItemType.SORT).binding.sortTypePriceLowHigh.performClick()
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
    }

    @Test
    fun priceSheetNarrowsAndItsClearRestores() {
        val results = startMain().results("cobalt")
        results.products(listOf("s3-p4", "s3-p5"))
        results.applyPrice(1f, 50f)
        assertEquals(listOf("s3-p4"), results.products(listOf("s3-p4")))
        results.openSheet<PriceRangeFilterSheet>(ItemType.PRICE).binding.toolbarLayout.secondaryButton.performClick()
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
    }

    @Test
    fun filtersMatchingNothingOfferAReset() {
        val results = startMain().results("cobalt")
        results.products(listOf("s3-p4", "s3-p5"))
        results.applyPrice(1f, 10f)
        val row = waitFor { results.rows().first() as CollectionHeaderViewModel }!!
        assertEquals(true, row.hasAction.value)
        assertEquals(android.view.View.VISIBLE, results.binding.filterToolbar.visibility)
        waitFor { results.binding.recyclerView.all().filterIsInstance<SearchResultsNotFoundView>().first() }!!.tap("Clear filters")
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
    }

    /** "co" finds a book (s2-p3) and two electronics (s3-p4, s3-p5); the category sheet's Apply hands the picked path to the screen, which narrows the results to it. */
    @Test
    fun pickedCategoryNarrowsTheResults() {
        val results = startMain().results("co")
        results.products(listOf("s2-p3", "s3-p4", "s3-p5"))
        results.onCategorySelected("Electronics")
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
    }

    /** "o" finds products of all three stores: the Stores sheet lists them as check boxes, and after it the Brands sheet lists the brands; each sheet's search narrows its list, and a cleared search lists all again. */
    @Test
    fun storesAndBrandsSheetsListTheResults() {
        val results = startMain().results("o")
        results.products(listOf("s1-p1", "s1-s1_p2_m", "s2-p3", "s3-p4", "s3-p5"))
        fun checkBoxes(sheet: DialogFragment, search: String, expected: Set<String>): Set<String> {
            sheet.requireView().findViewById<android.widget.EditText>(com.ixdabex.honeyandroid.R.id.search_input)!!.setText(search)
            val shown = { sheet.requireView().all().filterIsInstance<CheckBox>().map { it.text.toString() }.toSet() }
            return waitFor { shown().takeIf { it == expected } } ?: shown()
        }
        val stores = results.openSheet<StoreFilterDialogFragment>(ItemType.STORE)
        assertEquals(setOf("Acme Outfitters"), checkBoxes(stores, "acm", setOf("Acme Outfitters")))
        val allStores = setOf("Acme Outfitters", "Beacon Books", "Cobalt Electronics")
        assertEquals(allStores, checkBoxes(stores, "", allStores))
        stores.requireView().findViewById<android.view.View>(com.ixdabex.honeyandroid.R.id.cancel_button)!!.performClick()
        val brands = results.openSheet<BrandFilterDialog>(ItemType.BRAND)
        assertEquals(setOf("Cobalt"), checkBoxes(brands, "cob", setOf("Cobalt")))
        assertEquals(setOf("Acme", "Beacon Press", "Cobalt"), checkBoxes(brands, "", setOf("Acme", "Beacon Press", "Cobalt")))
        brands.requireView().tapOnScreen("Cobalt")
        brands.requireView().tapOnScreen("Apply")
        assertEquals(listOf("s3-p4", "s3-p5"), results.products(listOf("s3-p4", "s3-p5")))
    }

    /** "on" finds s2-p3 (Beacon Books), s3-p4 and s3-p5 (Cobalt): Beacon Books picked on the Stores sheet and applied leaves s2-p3, and the chip counts the store; the sheet's Reset lists all three again. */
    @Test
    fun storesSheetNarrowsToThePickedStore() {
        val results = startMain().results("on")
        results.products(listOf("s2-p3", "s3-p4", "s3-p5"))
        val stores = results.openSheet<StoreFilterDialogFragment>(ItemType.STORE)
        waitFor { stores.requireView().all().filterIsInstance<CheckBox>().firstOrNull { it.text == "Beacon Books" } }
        stores.requireView().tapOnScreen("Beacon Books")
        stores.requireView().tapOnScreen("Apply")
        assertEquals(listOf("s2-p3"), results.products(listOf("s2-p3")))
        val chips = { results.binding.headerLayout.recyclerView.all().filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList() }
        assertTrue(chips().toString(), waitFor { "Stores (1)".takeIf { it in chips() } } != null)
        results.openSheet<StoreFilterDialogFragment>(ItemType.STORE).requireView().tapOnScreen("Reset")
        assertEquals(listOf("s2-p3", "s3-p4", "s3-p5"), results.products(listOf("s2-p3", "s3-p4", "s3-p5")))
    }

    /** Both category sheets ask for a path's subcategories with the picked sizes as the sizes filter. */
    @Test
    fun categorySheetsSendThePickedSizes() {
        val sent = ArrayList<String?>()
        val api = Proxy.newProxyInstance(StoreApi::class.java.classLoader, arrayOf(StoreApi::class.java)) { _, _, args ->
            synchronized(sent) { sent.add((args[1] as SearchProductReqMeta).sizes) }; Result.Failure<Any>(null)
        } as StoreApi
        val settings = ProductSearchSettings(productSortFilterSettings = ProductSortFilterSettings(selectedStores = setOf("s1"), selectedSizes = setOf("M")))
        val users = GlobalContext.get().get<UserRepository>()
        ProductCategoryViewModel(api, users).apply { initialSettings = settings; subcategories.observeForever {}; pathChangeListener("Clothing") }
        SortFilterCategoryViewModel(api, users).apply { initialSettings = settings; subcategories.observeForever {}; pathChangeListener("Clothing") }
        assertEquals(listOf("M", "M"), waitFor { synchronized(sent) { sent.toList().takeIf { it.size == 2 } } })
    }

    @Test
    fun nextPageIsAskedOnlyOnceTheCurrentOneLoaded() {
        val results = startMain().results("cobalt")
        results.products(listOf("s3-p4", "s3-p5"))
        val model = results.searchViewModel
        model.loadMore()
        model.loadMore()
        assertEquals(2, model.settings.value?.page)
        waitFor { model.settingsVersion?.takeIf { it == 2 } }
        model.loadMore()
        assertEquals(3, model.settings.value?.page)
    }
}
