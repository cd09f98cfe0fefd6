package products

import android.os.Bundle
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 20: a collection tapped on explore opens its product grid, filled from mobile_getCollection. */
@RunWith(RobolectricTestRunner::class)
class ProductCollectionTest : AppTest() {
    @Test
    fun collectionPageListsItsProducts() {
        val grid = startMain().open(R.id.product_grid_collection_fragment, Bundle().apply { putString("collectionId", "c3") }) as ProductGridCollectionFragment
        val page = waitFor { grid.viewModel.productPageData.value }
        assertEquals(listOf("p4", "p5"), page?.products?.map { it.productId })
        assertEquals("Tech picks", page?.collection?.title)
    }
}
