package products

import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.shown
import support.startLink
import support.waitFor

/** Job 20's rule on a collection page reached by its link: an unknown collection id shows no products. */
@RunWith(RobolectricTestRunner::class)
class ProductCollectionRulesTest : AppTest() {
    @Test
    fun unknownCollectionShowsNoProducts() {
        val grid = startLink("savehoney://collection/nope").shown<ProductGridCollectionFragment>()
        assertNull(waitFor(40) { grid.viewModel.productPageData.value })
        assertNull(grid.binding.productGrid.adapter)
    }
}
