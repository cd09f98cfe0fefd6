package products

import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import product.moreresults.MoreResultsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Job 20: a collection's "see all" tapped on explore opens its product grid, filled from mobile_getCollection. */
@RunWith(RobolectricTestRunner::class)
class ProductCollectionTest : AppTest() {
    @Test
    fun collectionPageListsItsProducts() {
        val grid = startMain().openCollection("c3")
        val page = waitFor { grid.viewModel.productPageData.value }
        assertEquals(listOf("p4", "p5"), page?.products?.map { it.productId })
        assertEquals("Tech picks", page?.collection?.title)
    }

    @Test
    fun seeMoreLoadsAndShowsTheNextPage() {
        val list = startMain().openCollection("c1").binding.productGrid
        fun items() = (list.adapter as? DelegateAdapter)?.items.orEmpty()
        // Trending deals holds 48 products: the first page shows 40, then the "see more" tile.
        waitFor { items().takeIf { it.size == 41 && it.last() is MoreResultsItem } }!!
        list.scrollToPosition(40)
        waitFor { list.tap("See more results") }
        val shown = waitFor { items().filterIsInstance<ProductTileViewModel>().takeIf { it.size == 48 } }
        assertEquals("USB-C Cable No. 45", shown?.last()?.model?.title)
        assertEquals(48, items().size)
    }

    @Test
    fun unknownCollectionShowsNoProducts() {
        val grid = startLink("savehoney://collection/nope").shown<ProductGridCollectionFragment>()
        assertNull(waitFor(40) { grid.viewModel.productPageData.value })
        assertNull(grid.binding.productGrid.adapter)
    }
}
