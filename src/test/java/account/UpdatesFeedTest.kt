package account

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.SdataTracker
import app.adapter.DelegateAdapter
import app.allatra.AllaTraCardModel
import app.repository.UserRepository
import app.ui.allatra.StoreFollowedItem
import app.ui.placeholder.PlaceholderItem
import app.recentlyviewed.RecentlyViewedItemView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.all
import support.shown
import support.startMain
import support.tab
import support.tapOnScreen
import support.waitFor
import stubs.server.ApiStubServer
import stubs.server.Data
import shopping.recentlyviewed.RecentlyViewedSectionViewModel

/** Job 34: the updates tab of a signed-in user shows the server's update cards (a sale alert for followed store s2, a price drop for droplisted s3-p5); View deal opens the store or the product. */
@RunWith(RobolectricTestRunner::class)
class UpdatesFeedTest : AppTest() {
    @Test
    fun showsUpdateCards() {
        synchronized(Data) { Data.root.getValue("addToDroplist")(mapOf("userId" to Data.USER_ID, "meta" to listOf(mapOf("productId" to "s3-p5")))) }
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        main.tab<AllaTraFragment>(R.id.updates_tab)
        // The card's row, scrolled into view once the list holds it (and no longer holds [gone]); its view model debounces on the main looper's clock.
        fun card(id: String, gone: String? = null) = main.shown<AllaTraFragment>().binding.recyclerView.let { list ->
            waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val ids = (list.adapter as DelegateAdapter).items.map { (it as? AllaTraCardModel)?.cardId }
                ids.indexOf(id).takeIf { it >= 0 && (gone == null || gone !in ids) }?.let { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it)?.itemView }
            }!!
        }
        assertTrue(card("sale-s2").all().any { it is TextView && it.text.toString() == "Sale alert" })
        // View deal on the price drop opens its product; back, once that card is gone, on the sale it opens the store.
        card("drop-s3-p5").tapOnScreen("View deal")
        assertEquals("s3-p5", main.shown<ProductFragment>().navArgs.productId)
        main.onBackPressed()
        card("sale-s2", gone = "drop-s3-p5").tapOnScreen("View deal")
        assertEquals("s2", main.shown<StoreFragment>().args.storeId)
    }

    /** The My stores section's row of a followed store opens the store's page. */
    @Test
    fun followedStoreRowOpensTheStore() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        val list = main.tab<AllaTraFragment>(R.id.updates_tab).binding.recyclerView
        list.scrollToPosition(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (list.adapter as DelegateAdapter).items.indexOfFirst { it is StoreFollowedItem }.takeIf { it >= 0 }
        }!!)
        list.tapOnScreen("Beacon Books")
        assertEquals("s2", main.shown<StoreFragment>().args.storeId)
    }

    /** Signs in with s1-p1 and s3-p4 recently viewed and scrolls the updates tab to its Recently viewed section; returns the list. */
    private fun recentlyViewedList(): RecyclerView {
        synchronized(Data) { Data.recentViews.addAll(listOf("s1-p1", "s3-p4")) }
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val list = startMain().tab<AllaTraFragment>(R.id.updates_tab).binding.recyclerView
        list.scrollToPosition(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (list.adapter as DelegateAdapter).items.indexOfFirst { it is RecentlyViewedSectionViewModel }.takeIf { it >= 0 }
        }!!)
        return list
    }

    /** Sends the queued events and waits until the server got the event [code] for [itemId]. */
    private fun sentEvent(code: String, itemId: String) = waitFor {
        runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
        synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }.firstOrNull { it["code"] == code && it["item_id"] == itemId }
    }

    /** Each row of the Recently viewed section reports its own position when shown: s3-p4, viewed second, is at 1. */
    @Test
    fun recentlyViewedRowsReportTheirPositions() {
        recentlyViewedList()
        val shown = sentEvent("app010143", "s3-p4")
        assertEquals(1, (shown!!["item_position"] as Number).toInt())
    }

    /** The Recently viewed row's click box opens the product and reports the click (ItemClick) with the row's position. */
    @Test
    fun recentlyViewedRowClickIsReported() {
        val list = recentlyViewedList()
        waitFor { list.all().filterIsInstance<RecentlyViewedItemView>().first { it.viewModel?.product?.productId == "s3-p4" } }!!.binding.clickBox.performClick()
        val clicked = sentEvent("app010144", "s3-p4")
        assertEquals(1, (clicked!!["item_position"] as Number).toInt())
    }

    private fun started(updates: AllaTraFragment): List<String?> {
        updates.binding.infoButton.performClick()
        return generateSequence { shadowOf(updates.requireActivity()).nextStartedActivity }.map { it.component?.className }.toList()
    }

    @Test
    fun signedOutGetsPlaceholderAndNoOnboarding() {
        val updates = startMain().tab<AllaTraFragment>(R.id.updates_tab)
        // The view model debounces its sources on the main looper's clock.
        val items = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (updates.binding.recyclerView.adapter as DelegateAdapter).items.toList().takeIf { it.isNotEmpty() } }!!
        assertTrue(items.single() is PlaceholderItem)
        assertTrue(UpdatesOnboardingActivity::class.java.name !in started(updates))
    }

    @Test
    fun signedInInfoOpensOnboarding() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val updates = startMain().tab<AllaTraFragment>(R.id.updates_tab)
        assertTrue(UpdatesOnboardingActivity::class.java.name in started(updates))
    }
}
