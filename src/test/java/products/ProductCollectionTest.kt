package products

import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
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
    fun unknownCollectionShowsNoProducts() {
        val grid = startLink("savehoney://collection/nope").shown<ProductGridCollectionFragment>()
        assertNull(waitFor(40) { grid.viewModel.productPageData.value })
        assertNull(grid.binding.productGrid.adapter)
    }
}
