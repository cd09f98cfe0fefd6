package products

import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import droplist.DroplistItemCollectionsDialog
import droplist.VariantSelectionSheet
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Data
import support.AppTest
import support.all
import support.drawn
import support.openSearch
import support.shown
import support.startLink
import support.startMain
import support.submit
import support.tap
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

    @Before
    fun freshServer() = Data.reset()

    @Test
    fun choosingASizeShowsItsPriceAndSavesIt() {
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val page = startLink("shopapp://product/s1_p2_m").shown<ProductFragment>()
        waitFor { page.binding.layoutProduct.buttonProductDetailCheckout.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        // Size L (14.99, a size up) fetched by its own id s1_p2_l: the sheet shows its price, and saving droplists it.
        drawn { sheet.binding.root.tap("L") }
        val shown = sheet.binding.variantSelector.binding.selectedProductView.binding.firstText
        assertEquals("$14.99", waitFor { shown.text.toString().takeIf { "14" in it } })
        sheet.binding.root.all().first { it.id == R.id.primary_button }.performClick()
        assertEquals(setOf("s1_p2_l"), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it.isNotEmpty() } })
        // The collections sheet that then opens shows the product's image (its image URL, not an id).
        val collections = waitFor { page.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().firstOrNull() }!!
        assertEquals("https://img.example/s1_p2_m.jpg", collections.arguments?.getString("product_image_url"))
    }
}
