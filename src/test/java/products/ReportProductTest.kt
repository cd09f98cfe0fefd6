package products

import analytics.SdataTracker
import android.view.View
import android.widget.RadioButton
import app.sdata.json.MoshiProvider
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppProductFlagClick
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.product.flagging.BelriTroFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiStubServer
import support.AppTest
import support.openProduct
import support.startMain
import support.waitFor

/** Job 25: the product page's report button opens the flagging screen; the chosen reason is sent as AppProductFlagClick
 * (Submit: cancel_flag false; Cancel with a reason chosen: true) and the screen closes back to the product page. */
@RunWith(RobolectricTestRunner::class)
class ReportProductTest : AppTest() {
    @Test
    fun chosenReasonIsReported() = assertEquals(listOf("price", false, "s1-p1"), flag(R.id.primary_button))

    @Test
    fun cancelReportsTheFlagCancelled() = assertEquals(listOf("price", true, "s1-p1"), flag(R.id.secondary_button))

    /** A report event as the app writes it (no search query or product, so those names are left out) reads back the same. */
    @Test
    fun reportEventReadsBackFromItsJson() {
        val adapter = MoshiProvider.moshi.adapter(SdataEvent::class.java)
        val event = AppProductFlagClick(flag_type = "price", source = "product_page", cancel_flag = false)
        assertEquals(event, adapter.fromJson(adapter.toJson(event)))
    }

    @Test
    fun cancelWithoutAReasonClosesTheScreen() {
        val main = startMain()
        val page = main.openProduct("s1-p1")
        waitFor { page.binding.layoutProduct.actionButton.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val report = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? BelriTroFragment }!!
        report.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        assertEquals(page, waitFor(100) { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? ProductFragment })
    }

    /** Reports product s1-p1 for its first reason through [button]; returns the flag event's type, cancel flag and product. */
    private fun flag(button: Int): List<Any?>? {
        val seen = synchronized(ApiStubServer.events) { ApiStubServer.events.size }
        val main = startMain()
        val page = main.openProduct("s1-p1")
        waitFor { page.binding.layoutProduct.actionButton.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val report = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? BelriTroFragment }!!
        report.requireView().findViewById<RadioButton>(R.id.feedback_option_1)!!.performClick()
        report.requireView().findViewById<View>(button)!!.performClick()
        assertEquals(page, waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? ProductFragment })
        assertEquals(R.id.product_fragment, main.exploreNavController.currentDestination?.id)
        fun flagged() = synchronized(ApiStubServer.events) { ApiStubServer.events.drop(seen).map { it as Map<*, *> }.lastOrNull { it["code"] == "app012011" } }
        val end = System.currentTimeMillis() + 30_000
        while (flagged() == null && System.currentTimeMillis() < end) { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; Thread.sleep(20) }
        return flagged()?.let { listOf(it["flag_type"], it["cancel_flag"], (it["product"] as Map<*, *>)["product_id"]) }
    }
}
