/*
 * Instrumented UI tests drive the app under Robolectric from the explore feed or a deep link to a
 * collection's product grid or simple list, and assert on what the screens' view models and views
 * hold. Each test starts from `startMain` or `startLink`, or builds the activity itself, opens a
 * collection, and repeatedly uses `waitFor` with `takeIf` so a value that has not reached the
 * expected state yet reads as null. The collection ids, products, titles and prices asserted here
 * come from the stubbed server data the app reads in these tests.
 */
package products

import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import product.moreresults.MoreResultsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import com.ixdabex.honeyandroid.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openCollection
import support.shown
import support.startLink
import support.startMain
import support.tap
import support.waitFor
import android.widget.TextView
import app.explore4.ExploreCollectionCardItem
import app.explore4.ExploreHomeHeaderView
import app.repository.LocalUserPreferencesRepository
import app.repository.LocalUserPreferencesRepository.Country
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.explore.simpleListCollection.SimpleListCollectionFragment
import org.koin.core.context.GlobalContext
import support.all
import melretix.MelreTixItem
import support.tapOnScreen
import app.productsort.SortAndFilterDialogFragment
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import support.drawn

/** Job 20: a collection's "see all" tapped on explore opens its product grid, filled from mobile_getCollection. */
@RunWith(RobolectricTestRunner::class)
class ProductCollectionTest : AppTest() {
    @Test
    fun collectionPageListsItsProducts() {
        // Collection c3 is expected to hold exactly two products, in this order.
        val grid = startMain().openCollection("c3")
        val page = waitFor { grid.viewModel.productPageData.value }
        assertEquals(listOf("s3-p4", "s3-p5"), page?.products?.map { it.productId })
        assertEquals("Tech picks", page?.collection?.title)
    }

    /** The filter bar's Sort & Filter opens its page: its Brands row, a brand and Apply, touched where they show, filter the page by that brand. */
    @Test
    fun sortAndFilterPageAppliesABrand() {
        val grid = startMain().openCollection("c3")
        waitFor { grid.viewModel.productPageData.value }
        val bar = grid.binding.filterContainer.filterRecycler
        // Clicks the first view with a click listener inside the filter bar's first holder, which
        // is the Sort & Filter entry; the view holder may not exist until the bar is laid out.
        waitFor { bar.findViewHolderForAdapterPosition(0)!!.itemView.all().first { it.hasOnClickListeners() }.performClick() }
        // Picks the dialog only once its view exists, so the taps below have a view tree to
        // search.
        val dialog = waitFor { grid.childFragmentManager.fragments.filterIsInstance<SortAndFilterDialogFragment>().firstOrNull { it.view != null } }!!
        // A sort is picked before the brand, so the final assertion checks that Apply keeps both
        // choices.
        dialog.requireView().tapOnScreen("Price: low to high")
        dialog.requireView().tapOnScreen("Brands")
        dialog.requireView().tapOnScreen("Cobalt")
        dialog.requireView().tapOnScreen("Apply")
        // An empty brand set reads as null through `takeIf`, so only a set that holds a brand is
        // compared.
        assertEquals(setOf("Cobalt"), waitFor { grid.viewModel.settings.value?.productSortFilterSettings?.selectedBrands?.takeIf { it.isNotEmpty() } })
        assertEquals(SortType.PRICE_LOW_HIGH, grid.viewModel.settings.value?.productSortFilterSettings?.sortType)
    }

    /** Sort & Filter's "Price: high to low" and Apply, touched where they show, re-sort the grid: its tiles follow the prices, each reads the product it holds and opens it. */
    @Test
    fun priceHighToLowReordersTilesThatReadTheirProducts() {
        val main = startMain()
        val grid = main.openCollection("c1")
        val list = grid.binding.productGrid
        // Tiles are ordered by adapter position, so `first()` is the top of the grid whatever
        // order `all()` returns.
        fun tiles() = list.all().filterIsInstance<ProductTileView>().sortedBy { list.getChildAdapterPosition(it) }.toList()
        // At least three tiles must be shown before filtering, so the new order is a real re-sort.
        waitFor { tiles().takeIf { it.size > 2 } }
        waitFor { grid.binding.filterContainer.filterRecycler.findViewHolderForAdapterPosition(0)!!.itemView.all().first { it.hasOnClickListeners() }.performClick() }
        val dialog = waitFor { grid.childFragmentManager.fragments.filterIsInstance<SortAndFilterDialogFragment>().firstOrNull { it.view != null } }!!
        dialog.requireView().tapOnScreen("Price: high to low")
        dialog.requireView().tapOnScreen("Apply")
        // Waits until the top tile holds s3-p5 and no tile has pending bindings; before that, the
        // title views could still show the previous products.
        val shown = drawn { tiles().takeIf { it.first().binding.viewModel?.model?.productId == "s3-p5" && it.none { t -> t.binding.hasPendingBindings() } } }!!
        assertEquals(shown.map { it.binding.viewModel?.model?.title }, shown.map { it.binding.title.text.toString() })
        // The models' current prices must already be in descending order.
        assertEquals(shown.map { it.binding.viewModel!!.model.priceCurrent }.sortedDescending(), shown.map { it.binding.viewModel!!.model.priceCurrent })
        // Tapping the jacket's tile must open the product page for s1-p1.
        list.tap("Trail Rain Jacket")
        assertEquals("s1-p1", main.shown<ProductFragment>().navArgs.productId)
    }

    @Test
    fun seeMoreLoadsAndShowsTheNextPage() {
        val list = startMain().openCollection("c1").binding.productGrid
        // Before the adapter is set, this reads as an empty list.
        fun items() = (list.adapter as? DelegateAdapter)?.items.orEmpty()
        // Trending deals holds 48 products: the first page shows 40, then the "see more" tile.
        waitFor { items().takeIf { it.size == 41 && it.last() is MoreResultsItem } }!!
        // Index 40 is the see-more tile, the last of the 41 items; scrolling makes it laid out so
        // it can be tapped.
        list.scrollToPosition(40)
        waitFor { list.tap("See more results") }
        val shown = waitFor { items().filterIsInstance<ProductTileViewModel>().takeIf { it.size == 48 } }
        assertEquals("USB-C Cable No. 45", shown?.last()?.model?.title)
        // 48 items in total means the see-more tile is gone once the last page is loaded.
        assertEquals(48, items().size)
    }

    @Test
    fun unknownCollectionShowsNoProducts() {
        val grid = startLink("savehoney://collection/nope").shown<ProductGridCollectionFragment>()
        // The unknown id never yields page data, and the grid never gets an adapter.
        assertNull(waitFor(40) { grid.viewModel.productPageData.value })
        assertNull(grid.binding.productGrid.adapter)
    }

    /** In the United Kingdom the explore feed's "Popular stores" card opens its simple list: each store row reads its coupon success level (Acme and Cobalt high, Beacon medium). */
    @Test
    fun popularStoresListShowsCouponSuccess() {
        val main = startMain()
        // The country is recorded after start, and the feed card is awaited afterwards.
        GlobalContext.get().get<LocalUserPreferencesRepository>().addHistoryItem(Country.UNITED_KINGDOM)
        val list = main.shown<ExploreV2Fragment>().binding.list
        // Waits for the feed to hold the card for collection c2, then scrolls it into view so its
        // header view is created.
        val items = waitFor { (list.adapter as DelegateAdapter).items.takeIf { l -> l.any { it is ExploreCollectionCardItem && it.collection.collectionId == "c2" } } }!!
        list.scrollToPosition(items.indexOfFirst { it is ExploreCollectionCardItem && it.collection.collectionId == "c2" })
        // The card's header is found by its "Popular stores" text; its first clickable view opens
        // the list.
        waitFor { list.all().filterIsInstance<ExploreHomeHeaderView>().first { h -> h.all().any { it is TextView && it.text == "Popular stores" } } }!!
            .all().first { it.hasOnClickListeners() }.performClick()
        val page = main.shown<SimpleListCollectionFragment>()
        val rows = waitFor { (page.binding.list.adapter as? DelegateAdapter)?.items?.filterIsInstance<MelreTixItem>()?.takeIf { it.size == 3 } }!!
        // Each row's coupon success is read by resolving its `goldText` resource to the string
        // shown.
        assertEquals(listOf("Acme Outfitters" to "High coupon success", "Beacon Books" to "Medium coupon success", "Cobalt Electronics" to "High coupon success"),
            rows.map { it.store.name to main.getString(it.goldText.resourceId) })
    }

    /** Once the screen is gone, its product cards (those never scrolled to too) stop watching for a locale change: none renews its prices. */
    @Test
    fun leavingTheGridLetsGoOfItsProductCards() {
        // The activity is built directly, so the test controls its lifecycle down to destroy.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val grid = app.get().openCollection("c1")
        // More than eight tiles are awaited, so some of them were never scrolled into view.
        val tiles = waitFor { (grid.binding.productGrid.adapter as DelegateAdapter).items.filterIsInstance<ProductTileViewModel>().takeIf { it.size > 8 } }!!
        // These are the prices before the screen goes away.
        val prices = tiles.map { it.priceData }
        app.pause().stop().destroy()
        // Clearing the history is the locale change that a card still watching it would react to.
        GlobalContext.get().get<LocalUserPreferencesRepository>().clearHistory()
        // The same view models must still hold the prices they had before the activity was
        // destroyed.
        assertEquals(prices, tiles.map { it.priceData })
    }
}
