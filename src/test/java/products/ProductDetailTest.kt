package products

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.pricehistory.ui.PriceHistoryChartView
import app.pricehistory.ui.PriceHistoryFetcher
import app.repository.UserRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductPriceChangeType
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import droplist.DroplistItemCollectionsDialog
import droplist.VariantSelectionSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Data
import support.AppTest
import support.all
import support.logIn
import support.openProduct
import support.shown
import support.startLink
import support.startMain
import support.tap
import support.tapMenu
import support.waitFor
import support.signedIn

/** Job 22: a product card tapped in the explore feed's carousel opens the product page, which shows the product read from mobile_getProductByIds. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest : AppTest() {
    @Test
    fun productPageShowsTheProduct() {
        val page = startMain().openProduct("s1-p1")
        val product = waitFor { page.viewModel.productLiveData.value }
        assertEquals("Trail Rain Jacket", product?.title)
        assertEquals("s1", waitFor { page.viewModel.store.value }?.storeId)
        // The compare button counts the stores holding the jacket in stock: Acme Outfitters alone.
        assertEquals("Compare 1 offer", waitFor { page.binding.layoutProduct.buyButton.text.toString().takeIf { it.startsWith("Compare") } })
        // A page that loaded offers no Retry.
        assertTrue(page.requireView().all().none { it is TextView && it.isShown && it.text.toString() == "Retry" })
    }

    private fun signIn() = GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)

    @Before
    fun freshServer() = Data.reset()

    @Test
    fun priceHistoryTellsTheChangeState() {
        val page = startMain().openProduct("s1-p1")
        val history = waitFor { page.binding.header.collapsibleHeader.binding.contentLayout.all().filterIsInstance<PriceHistoryChartView>().first().viewModel }!!
        // The jacket's last weeks: 120.00, 99.99, 89.99 (now): below the average, measured from the high.
        assertEquals(ProductPriceChangeType.PRICE_DECREASE, waitFor { history.priceChangeTypeData.value })
        assertEquals(listOf(8999, 12000, 25), listOf(history.minPriceData.value, history.maxPriceData.value, history.changePercentData.value))
        // The box reads the drop as an amount and the highest price as a price.
        val box = page.binding.header.collapsibleHeader.binding.contentLayout.all().filterIsInstance<PriceHistoryChartView>().first().binding
        assertEquals("Price dropped by \$30.01", waitFor { box.subtitleText.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("\$120.00", box.footerInclude.subtitle.text.toString())
        fun stateAt(productId: String, price: Int) = runBlocking {
            history.currentPrice = price
            PriceHistoryFetcher(history, productId).fetch()
            history.priceChangeTypeData.value to history.changePercentData.value
        }
        assertEquals(ProductPriceChangeType.PRICE_INCREASE to 33, stateAt("s1-p1", 12000))
        // A rise reads as an amount too, up from the lowest price.
        assertEquals("Price went up by \$30.01", box.subtitleText.text.toString())
        // The socks kept one price: at it nothing changed, a cent above it is a little change.
        assertEquals(ProductPriceChangeType.NO_PRICE_CHANGE to 0, stateAt("s1-s1_p2_m", 1299))
        assertEquals(ProductPriceChangeType.LITTLE_PRICE_CHANGE to 0, stateAt("s1-s1_p2_m", 1300))
    }

    @Test
    fun recentlyViewedHoldsTheEarlierProduct() {
        signIn()
        val main = startMain().signedIn()
        val first = main.openProduct("s1-p1")
        waitFor { first.viewModel.productLiveData.value }
        // The page records the view on the server in the background: back before it lands, s3-p4's page fetches the recent views without it.
        waitFor { synchronized(Data) { Data.recentViews.contains("s1-p1").takeIf { it } } }
        main.onBackPressed()
        val page = main.openProduct("s3-p4")
        assertTrue(waitFor { page.viewModel.asyncStoreState.value }!!.products!!.any { it.productId == "s1-p1" })
        assertTrue(waitFor { page.binding.layoutProduct.recentlyViewedCarousel.binding.recyclerView.adapter?.itemCount?.takeIf { it > 0 } } != null)
    }

    /** Logged in, a product of the store where the user activated double gold shows the double gold row. */
    @Test
    fun doubleGoldStoreShowsOnItsProductPage() {
        logIn()
        val page = startMain().signedIn().openProduct("s1-p1")
        assertEquals(View.VISIBLE, waitFor { page.binding.layoutProduct.actionsLayout.visibility.takeIf { it == View.VISIBLE } })
    }

    @Test
    fun shopNowOpensTheBrowserOnTheProduct() {
        val main = startMain()
        val page = main.openProduct("s1-p1")
        waitFor { page.viewModel.store.value }
        waitFor { page.binding.layoutProduct.buttonShopNow.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val browser = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(HoneyInAppBrowserActivity::class.java.name, browser.component?.className)
        assertEquals(listOf("s1", "s1-p1"), listOf(browser.getStringExtra("store_id"), browser.getStringExtra("product_id")))
    }

    @Test
    fun shareOpensTheChooserWithTheProductLink() {
        val main = startMain()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("productShareEnabled" to true))
        try {
            val page = main.openProduct("s1-p1")
            waitFor { page.viewModel.productLiveData.value }
            main.tapMenu(R.id.share_product_menu_item)
            val chooser = waitFor { shadowOf(main).nextStartedActivity }!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val link = Uri.parse(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals(listOf("shopapp://product/s1-p1", "https://shop.example/shop/Acme%20Outfitters/p/s1-p1"), listOf(link.getQueryParameter("af_dp"), link.getQueryParameter("af_web_dp")))
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("productShareEnabled" to false))
        }
    }

    @Test
    fun exclusiveOfferCountsDownAndActivates() {
        val main = startMain()
        val page = main.openProduct("s3-p5")
        val card = page.binding.layoutProduct.exclusiveOffer
        val offer = waitFor { page.viewModel.productLiveData.value?.offer }!!
        // The card counts down to the offer's end (a tick a second) beside its points.
        val texts = waitFor { card.all().filterIsInstance<TextView>().map { it.text.toString() }.toList().takeIf { card.isShown && it[0].isNotEmpty() } }!!
        assertEquals(listOf("${(offer.endDate!! - System.currentTimeMillis()) / 3_600_000}h", "500 points"), listOf(texts[0].substringBefore(' '), texts[1]))
        page.requireView().tap("Activate offer and shop")
        assertEquals(listOf("o-s3-p5"), waitFor { synchronized(Data) { Data.activations.map { it.second } }.takeIf { it.isNotEmpty() } })
        // Activated, the checkout browser opens on the product (the main screen also opened its offline notice on start).
        val browser = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }
        assertEquals("s3-p5", browser?.getStringExtra("product_id"))
    }

    @Test
    fun addToDroplistSignedOutAsksToSignIn() {
        val main = startMain()
        val page = main.openProduct("s1-p1")
        waitFor { page.binding.layoutProduct.buttonAddToDroplist.takeIf { it.hasOnClickListeners() } }!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
        assertTrue(page.childFragmentManager.fragments.none { it is VariantSelectionSheet })
    }

    @Test
    fun addToDroplistSavesTheProduct() {
        signIn()
        val page = startMain().signedIn().openProduct("s1-p1")
        waitFor { page.binding.layoutProduct.buttonAddToDroplist.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val sheet = waitFor { page.childFragmentManager.fragments.filterIsInstance<VariantSelectionSheet>().firstOrNull()?.takeIf { it.viewModel.droplistItem != null } }!!
        sheet.binding.root.all().first { it.id == R.id.primary_button }.performClick()
        assertEquals(setOf("s1-p1"), waitFor { synchronized(Data) { Data.droplist.keys.toSet() }.takeIf { it.isNotEmpty() } })
        // Saved: the sheet closes and the collections sheet opens for the product, its droplist collection listed.
        val collections = waitFor { page.childFragmentManager.fragments.filterIsInstance<DroplistItemCollectionsDialog>().firstOrNull()?.takeIf { it.adapter.state != null } }!!
        assertEquals(listOf("s1-p1"), listOf(collections.adapter.state?.productId))
        assertTrue(page.childFragmentManager.fragments.none { it is VariantSelectionSheet })
    }

    @Test
    fun unknownProductIdShowsNoProduct() {
        val main = startLink("shopapp://product/nope")
        val page = main.shown<ProductFragment>()
        assertEquals(false, waitFor { page.viewModel.mutableFlag.value?.takeIf { !it } })
        assertNull(waitFor(40) { page.viewModel.productLiveData.value })
        assertTrue(main.intent.action == Intent.ACTION_VIEW && main.exploreNavController.currentDestination?.id == R.id.product_fragment)
    }
}
