package products

import android.content.ClipboardManager
import android.view.View
import app.adapter.DelegateAdapter
import app.collections.CollectionItem
import app.collections.ExploreCollectionCarouselView
import app.explore4.ExploreCollectionCardItem
import app.explore4.ExploreHomeHeaderView
import app.ralmeto.StoreDirectoryCategory
import app.repository.LocalUserPreferencesRepository
import app.repository.LocalUserPreferencesRepository.Country
import app.store.doublegold.StoreDoubleGoldView
import app.store.ui.ExploreCollectionItem
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.explore.simpleListCollection.SimpleListCollectionFragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import explore.CollectionViewModel
import explore.StoreGoldView
import explore.coupon.ExploreCouponViewModel
import org.junit.Assert.assertEquals
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.all
import support.logIn
import support.shown
import support.startMain
import support.tap
import support.tapOnScreen
import support.waitFor
import support.signedIn

/** Job 16: the explore tab (the main screen's default) lists the collections the server offers the user. */
@RunWith(RobolectricTestRunner::class)
class ExploreFeedTest : AppTest() {
    @Test
    fun exploreTabShowsTheCollections() {
        val main = startMain()
        val feed = main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as ExploreV2Fragment
        val rows = waitFor { (feed.binding.list.adapter as DelegateAdapter).items.filterIsInstance<CollectionItem>().takeIf { it.size == 3 } }
        assertEquals(listOf("c1", "c2", "c3", "c4", "c5", "o9IiV__zL"), feed.viewModel.collectionItems.map { it.collectionId })
        // The hero collection (c5) shows as a carousel; the coupon list (c4) needs its deals, which only the international feed reads.
        assertEquals(listOf("Trending deals", "Tech picks", "Sound spotlight"), rows!!.map { it.collection.title })
        // The first carousel shows its collection's link as its title, and its see-all button reads the preface.
        feed.binding.list.scrollToPosition((feed.binding.list.adapter as DelegateAdapter).items.indexOf(rows.first()))
        val carousel = waitFor { feed.binding.list.all().filterIsInstance<ExploreCollectionCarouselView>().first { it.viewModel?.collection?.collectionId == "c1" } }!!
        assertEquals(listOf("Trending deals", View.VISIBLE, "See all trending deals"), listOf(carousel.binding.title.text.toString(), carousel.binding.title.visibility, carousel.binding.button.text.toString()))
        // Its last card, after the products, reads See all and opens the collection too.
        carousel.binding.list.scrollToPosition(carousel.binding.list.adapter!!.itemCount - 1)
        waitFor { carousel.tap("See all") }
        assertEquals("Trending deals", waitFor { main.shown<ProductGridCollectionFragment>().viewModel.productPageData.value }?.collection?.title)
    }

    /** The feed's "see more" row asks for the next page; a next page that brings nothing ends the feed, and the row goes. */
    @Test
    fun anEmptyNextPageRemovesTheSeeMoreRow() {
        val feed = startMain().findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as ExploreV2Fragment
        val list = feed.binding.list
        fun items() = (list.adapter as DelegateAdapter).items
        val more = waitFor { items().indexOfFirst { it is MoreResultsItem }.takeIf { it >= 0 } }!!
        list.scrollToPosition(more)
        waitFor { list.all().filterIsInstance<MoreResultsView>().first() }!!.binding.actionButton.performClick()
        // The first page held all six collections, so the second is empty.
        assertEquals(2, waitFor { feed.viewModel.pageNumberState.value?.takeIf { it == 2 } })
        assertEquals(true, waitFor { items().none { it is MoreResultsItem }.takeIf { it } })
    }

    /** The gold row's store card opens the store's page (through the store resolver); Back returns to the feed. */
    @Test
    fun goldStoreCardOpensTheStore() {
        val main = startMain()
        val list = main.shown<ExploreV2Fragment>().binding.list
        list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is CollectionViewModel }.takeIf { it >= 0 } }!!)
        waitFor { list.all().filterIsInstance<StoreGoldView>().first { it.binding.mViewModel?.store?.storeId == "s3" } }!!.performClick()
        assertEquals("s3", main.shown<StoreFragment>().args.storeId)
        main.onBackPressed()
        main.shown<ExploreV2Fragment>()
    }

    /** The gold row's last card, View all, opens the gold stores' directory page. */
    @Test
    fun goldAllStoresCardOpensTheDirectory() {
        val main = startMain()
        val list = main.shown<ExploreV2Fragment>().binding.list
        list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is CollectionViewModel }.takeIf { it >= 0 } }!!)
        waitFor { list.all().filterIsInstance<StoreGoldView>().first { it.binding.mViewModel?.store == Store.ALL } }!!.tap("View all")
        assertEquals(StoreDirectoryCategory.GOLD.value, main.shown<DirectoryStoreListFragment>().navArgs.selectedDirectoryPage)
    }

    /** Logged in, the double gold row shows the store the user activated it at, as activated; its card opens the store, whose name starts the checkout browser with double gold on. */
    @Test
    fun doubleGoldCardOpensItsStoreWithDoubleGoldActivated() {
        logIn()
        val main = startMain().signedIn()
        val list = main.shown<ExploreV2Fragment>().binding.list
        // Scrolled to on each try: rows that load later can move it.
        val card = waitFor { list.scrollToPosition((list.adapter as DelegateAdapter).items.indexOfFirst { it is ExploreCollectionItem }); list.all().filterIsInstance<StoreDoubleGoldView>().single() }!!
        assertEquals(listOf("s1", main.getString(R.string.double_gold_store_activated)), listOf(card.binding.viewModel?.store?.storeId, card.binding.actionButton.text.toString()))
        card.performClick()
        val store = main.shown<StoreFragment>()
        store.requireView().tapOnScreen(waitFor { store.binding.storeHeader.storeName.text.toString().takeIf { it.isNotEmpty() } }!!)
        val started = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }!!
        assertEquals(listOf("s1", true), listOf(started.getStringExtra("store_id"), started.getBooleanExtra("activated_double_gold", false)))
    }

    /** Outside the US the feed reads the international collections: the coupon list shows its header card and coupon rows, and the card opens the list's page. */
    @Test
    fun couponListShowsItsHeaderCardAndOpensItsPage() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        val countries = GlobalContext.get().get<LocalUserPreferencesRepository>()
        countries.addHistoryItem(Country.UNITED_KINGDOM)
        val list = main.shown<ExploreV2Fragment>().binding.list
        val items = waitFor { (list.adapter as DelegateAdapter).items.takeIf { l -> l.any { it is ExploreCouponViewModel } } }!!
        val card = items.filterIsInstance<ExploreCollectionCardItem>().single { it.collection.collectionId == "c4" }
        // Cobalt Electronics is the list's one store in the United Kingdom: its public code.
        assertEquals(listOf("TECH15"), items.filterIsInstance<ExploreCouponViewModel>().map { it.couponCode })
        list.scrollToPosition(items.indexOf(card))
        val header = waitFor { list.all().filterIsInstance<ExploreHomeHeaderView>().first() }!!
        assertEquals(listOf("Top coupons", "See all top coupons"), listOf(card.titleLive.value, card.subtitleLive.value))
        // A touch on the row's code copies it and opens the store's checkout browser; back from it, a second touch does so again.
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        repeat(2) {
            list.tapOnScreen("TECH15")
            assertEquals("TECH15", waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.toString() })
            assertEquals("s3", waitFor { shadowOf(main).nextStartedActivity }?.getStringExtra("store_id"))
            clipboard.clearPrimaryClip()
            app.pause().stop().restart().start().resume()
        }
        header.all().first { it.hasOnClickListeners() }.performClick()
        // The page reads the collection by its id: every store's public codes.
        val page = main.shown<SimpleListCollectionFragment>()
        assertEquals(listOf("SAVE10", "FREESHIP", "READ5", "TECH15"), waitFor { (page.binding.list.adapter as DelegateAdapter).items.filterIsInstance<ExploreCouponViewModel>().map { it.couponCode }.takeIf { it.isNotEmpty() } })
    }
}
