package products

import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import droplist.VariantSelectionSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openSearch
import support.shown
import support.startMain
import support.submit
import support.tapProduct
import support.waitFor

/** Job 23: the product page's checkout button opens the variant sheet with the sizes from mobile_getProductVariationsByProductId, the page's own size picked. */
@RunWith(RobolectricTestRunner::class)
class VariantSelectionTest : AppTest() {
    @Test
    fun checkoutButtonOpensTheVariantSheet() {
        // Explore's search -> "socks" -> the size-M socks' tile in the results.
        val main = startMain()
        main.openSearch().binding.searchBar.submit("socks")
        main.shown<GlobalSearchResultsFragment>().binding.recyclerView.tapProduct("s1_p2_m")
        val page = main.shown<ProductFragment>()
        waitFor { page.binding.layoutProduct.buttonProductDetailCheckout.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        val selector = sheet.viewModel.variantState
        assertEquals(listOf("s1_p2_m", "s1_p2_l"), waitFor { selector.selectedVariant?.let { selector.variants } }?.map { it.variantId })
        assertEquals("s1_p2_m", selector.selectionTracker.productId)
    }
}
