package stores

import android.widget.TextView
import app.dialog.ExclusionsDialogFragment
import app.dialog.TermsView
import app.sortsheet.StoreSortSheet
import app.reward.ui.RewardIconSelector
import org.koin.core.context.GlobalContext
import android.view.inputmethod.EditorInfo
import app.adapter.DelegateAdapter
import app.carousel.CarouselCardItemView
import country.selector.CountryItem
import androidx.recyclerview.widget.RecyclerView
import categoryfilter.CategoryFilterDialogFragment
import ui.country.CountryFilterFragment
import app.ralmeto.StoreDirectoryItem
import app.ralmeto.StoreDirectoryItemView
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import app.search.observers.CollectionHeaderViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.all
import support.drawn
import support.shown
import support.startMain
import support.tap
import support.tapOnScreen
import support.tab
import support.waitFor

/** Job 31: a store directory page lists the directory's stores; choosing a country narrows it to that country's stores and its filter chip reads that country; a search after an empty result lists its stores. */
@RunWith(RobolectricTestRunner::class)
class DirectoryListTest : AppTest() {
    @Test
    fun countryFilterNarrowsList() {
        val list = goldPage()
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5", "s6"), list.ids(listOf("s1", "s2", "s3", "s4", "s5", "s6")))
        // The filter bar's country button opens the country sheet; the user taps the United Kingdom.
        list.chooseCountry(list.getString(R.string.store_directory_filter_country_label), "United Kingdom")
        assertEquals(listOf("s3"), list.ids(listOf("s3")))
        // The country chip reads the chosen country, and again after each next choice made from it.
        assertEquals(listOf("Popularity", "United Kingdom", "Categories", "Reset"), list.chips("United Kingdom"))
        list.chooseCountry("United Kingdom", "United States")
        assertEquals(listOf("s1", "s2", "s4", "s5", "s6"), list.ids(listOf("s1", "s2", "s4", "s5", "s6")))
        assertEquals(listOf("Popularity", "United States", "Categories", "Reset"), list.chips("United States"))
        list.chooseCountry("United States", "Canada")
        assertEquals(listOf("Popularity", "Canada", "Categories", "Reset"), list.chips("Canada"))
    }

    /** Taps the filter bar's [chip], then [country] in the country sheet it opens. */
    private fun DirectoryStoreListFragment.chooseCountry(chip: String, country: String) {
        waitFor { binding.filterLayout.tap(chip) }
        val sheet = waitFor { childFragmentManager.fragments.filterIsInstance<CountryFilterFragment>().single().view }!!
        val rows = sheet.all().filterIsInstance<RecyclerView>().first().adapter as DelegateAdapter
        waitFor { rows.items.filterIsInstance<CountryItem>().first { it.model.name == country } }!!.onClick()
    }

    /** The filter bar's chip words once they hold [expected] (or as they stand). */
    private fun DirectoryStoreListFragment.chips(expected: String): List<String> {
        fun words() = binding.filterLayout.all().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }.toList()
        return drawn { words().takeIf { expected in it } } ?: words()
    }

    @Test
    fun emptySearchOffersToClearFiltersWhileAnyIsSet() {
        val main = startMain()
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { stores.requireView().all().filterIsInstance<CarouselCardItemView>().first() }!!.performClick()
        val list = main.shown<DirectoryStoreListFragment>()
        fun header(not: Any? = null) = waitFor { ((list.binding.resultsList.adapter as DelegateAdapter).items.singleOrNull() as? CollectionHeaderViewModel)?.takeIf { it !== not } }!!
        list.binding.queryInput.setText("zzz")
        list.binding.queryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No store matches: one "no results" row; the default sort counts as a filter, so the row offers to clear the filters.
        val withFilters = header()
        assertTrue(withFilters.hasAction.value!!)
        withFilters.onAction!!()
        // Clearing keeps the query: still no store, and with no filter left the row offers nothing.
        assertFalse(header(withFilters).hasAction.value!!)
        // A search that matches lists its store in place of the empty row.
        list.binding.queryInput.setText("foxglove")
        list.binding.queryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("s5"), list.ids(listOf("s5")))
        assertTrue(waitFor { list.binding.resultsList.all().any { it is TextView && it.text.toString() == "Foxglove Books" }.takeIf { it } }!!)
    }

    /** Opens the stores tab's first directory card (the gold stores page). */
    private fun goldPage(): DirectoryStoreListFragment {
        val main = startMain()
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { stores.requireView().all().filterIsInstance<CarouselCardItemView>().first() }!!.performClick()
        return main.shown()
    }

    /** The directory's store ids once they are [expected] (or null). */
    private fun DirectoryStoreListFragment.ids(expected: List<String>) =
        waitFor { (binding.resultsList.adapter as DelegateAdapter).items.filterIsInstance<StoreDirectoryItem>().map { it.store.storeId }.takeIf { it == expected } }

    @Test
    fun sortAndCategoryReachTheList() {
        val list = goldPage()
        fun ids(expected: List<String>) = list.ids(expected)
        // Popularity (the default sort) first; by coupon success the stand-in server puts Beacon Books (medium) last.
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5", "s6"), ids(listOf("s1", "s2", "s3", "s4", "s5", "s6")))
        // The filter bar's sort button opens the sort sheet; choosing coupon success reorders the list.
        list.filterMenuListener.onSortChanged()
        waitFor { list.childFragmentManager.fragments.filterIsInstance<StoreSortSheet>().single().takeIf { it.view != null } }!!.binding.firstRadioButton.performClick()
        assertEquals(listOf("s1", "s3", "s4", "s5", "s6", "s2"), ids(listOf("s1", "s3", "s4", "s5", "s6", "s2")))
        // The filter bar's category button opens the category sheet; the user picks Electronics and applies.
        list.filterMenuListener.onCategoryChanged()
        val sheet = waitFor { list.childFragmentManager.fragments.filterIsInstance<CategoryFilterDialogFragment>().single().view }!!
        // A finger on the Electronics row that the sheet's list lays out.
        sheet.tapOnScreen("Electronics")
        sheet.findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        assertEquals(listOf("s3"), ids(listOf("s3")))
        // The filter bar's Reset chip clears the sort and the category.
        waitFor { list.binding.filterLayout.tap("Reset") }
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5", "s6"), ids(listOf("s1", "s2", "s3", "s4", "s5", "s6")))
    }

    @Test
    fun loadMoreBringsTheNextPage() {
        val list = goldPage()
        val rows = list.binding.resultsList
        fun items() = (rows.adapter as DelegateAdapter).items
        list.binding.queryInput.setText("Warehouse")
        list.binding.queryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 60 stores match: the first page holds 50, then the load-more row.
        val more = waitFor { items().indexOfFirst { it is MoreResultsItem }.takeIf { it >= 0 && items().count { i -> i is StoreDirectoryItem } == 50 } }!!
        rows.scrollToPosition(more)
        waitFor { rows.all().filterIsInstance<MoreResultsView>().first() }!!.binding.actionButton.performClick()
        // The second page's 10 stores join the list.
        assertEquals(60, waitFor { items().filterIsInstance<StoreDirectoryItem>().size.takeIf { it == 60 } })
    }

    @Test
    fun goldDisclaimerOpensTheExclusions() {
        val list = goldPage()
        val rows = list.binding.resultsList
        rows.scrollToPosition(waitFor { (rows.adapter as DelegateAdapter).items.indexOfFirst { it is app.dialog.ExclusionsInfoItem }.takeIf { it >= 0 } }!!)
        waitFor { rows.all().filterIsInstance<TermsView>().first() }!!.binding.primaryButton.performClick()
        val sheet = waitFor { list.childFragmentManager.fragments.filterIsInstance<ExclusionsDialogFragment>().single().view }!!
        val first = GlobalContext.get().get<RewardIconSelector>().pickByRegion(R.string.store_coupons_exclusions_description1, R.string.store_coupons_exclusions_description1_paypal_legal)
        assertTrue(sheet.all().any { it is TextView && it.text.startsWith(list.getString(first)) })
    }

    @Test
    fun goldTextShowsOnlyWhereGoldIsOn() {
        val rows = goldPage().binding.resultsList
        // A row's gold text once the row is bound.
        fun gold(id: String) = waitFor { rows.all().filterIsInstance<StoreDirectoryItemView>().first { it.binding.cardState?.store?.storeId == id }.binding.titleText.takeIf { it.text.toString() == "2 pts per purchase" } }!!
        // Acme Outfitters' gold is on for this install: its row reads its points; Evergreen Apparel's is off (DISABLED): no gold text.
        assertTrue(gold("s1").isShown)
        rows.scrollToPosition(waitFor { (rows.adapter as DelegateAdapter).items.indexOfFirst { it is StoreDirectoryItem && it.store.storeId == "s4" }.takeIf { it >= 0 } }!!)
        assertFalse(gold("s4").isShown)
    }

    @Test
    fun highCouponSuccessPageShowsTheStoresLine() {
        val main = startMain()
        // The stores tab's second carousel card opens the high-coupon-success page.
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { stores.requireView().all().filterIsInstance<CarouselCardItemView>().elementAtOrNull(1) }!!.performClick()
        val list = main.shown<DirectoryStoreListFragment>()
        // Acme Outfitters' coupons succeed highly on the stand-in server.
        val row = waitFor { list.binding.resultsList.all().filterIsInstance<StoreDirectoryItemView>().firstOrNull { it.binding.cardState?.store?.storeId == "s1" } }!!
        assertEquals("High coupon success", row.binding.priceText.text.toString())
    }
}
