package products

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.product.ProductVariantSelectorFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import droplist.DroplistItemCollectionsDialog
import droplist.VariantSelectionSheet
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Data
import support.AppTest
import support.all
import support.drawn
import support.logIn
import support.openSearch
import support.showing
import support.shown
import support.startLink
import support.startMain
import support.submit
import support.tap
import support.tapOnScreen
import support.tapProduct
import support.waitFor
import support.signedIn

/** Job 23: the product page's checkout button opens the variant sheet with the sizes from mobile_getProductVariationsByProductId, the page's own size picked. */
@RunWith(RobolectricTestRunner::class)
class VariantSelectionTest : AppTest() {
    @Test
    fun checkoutButtonOpensTheVariantSheet() {
        // Explore's search -> "socks" -> the size-M socks' tile in the results.
        val main = startMain()
        main.openSearch().binding.searchBar.submit("socks")
        main.shown<GlobalSearchResultsFragment>().binding.recyclerView.tapProduct("s1-s1_p2_m")
        val page = main.shown<ProductFragment>()
        waitFor { page.binding.layoutProduct.buttonProductDetailCheckout.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        val selector = sheet.viewModel.variantState
        assertEquals(listOf("s1-s1_p2_m", "s1-s1_p2_l"), waitFor { selector.selectedVariant?.let { selector.variants } }?.map { it.variantId })
        assertEquals("s1-s1_p2_m", selector.selectionTracker.productId)
    }

    @Before
    fun freshServer() = Data.reset()

    @Test
    fun choosingASizeShowsItsPriceAndSavesIt() {
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val page = startLink("shopapp://product/s1-s1_p2_m").signedIn().shown<ProductFragment>()
        waitFor { page.binding.layoutProduct.buttonProductDetailCheckout.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        // Size L (14.99, a size up) fetched by its own id s1-s1_p2_l: the sheet shows its price, and saving droplists it.
        drawn { sheet.binding.root.tap("L") }
        val shown = sheet.binding.variantSelector.binding.selectedProductView.binding.firstText
        assertEquals("$14.99", waitFor { shown.text.toString().takeIf { "14" in it } })
        sheet.binding.root.all().first { it.id == R.id.primary_button }.performClick()
        assertEquals(setOf("s1-s1_p2_l"), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it.isNotEmpty() } })
        // The collections sheet that then opens shows the product's image (its image URL, not an id).
        val collections = waitFor { page.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().firstOrNull() }!!
        assertEquals("https://img.example/s1-s1_p2_m.jpg", collections.arguments?.getString("product_image_url"))
    }

    /** Jobs 22, 48: at a store whose checkout is healthy, Add to cart opens the variant selector; its button reads its label and starts the checkout browser on the picked size, with the user's double gold at Acme activated. */
    @Test
    fun variantSelectorButtonStartsTheCheckoutBrowserOnThePickedSize() {
        // Online (the button opens the no-connection screen otherwise).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        logIn()
        val main = startLink("shopapp://product/s1-s1_p2_m").signedIn()
        val page = main.shown<ProductFragment>()
        waitFor { page.binding.layoutProduct.buttonAddToCart.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = main.showing<ProductVariantSelectorFragment>()
        val root = sheet.requireView()
        drawn { root.tap("L") }
        waitFor { sheet.viewModel.productRepository.selectionTracker.productId.takeIf { it == "s1-s1_p2_l" } }
        // The button reads its label where the user sees it, and a touch on it starts the browser.
        root.tapOnScreen("Shop on website")
        val started = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }!!
        assertEquals(listOf("s1-s1_p2_l", "s1", true), listOf(started.getStringExtra("product_id"), started.getStringExtra("store_id"), started.getBooleanExtra("activated_double_gold", false)))
    }
}
