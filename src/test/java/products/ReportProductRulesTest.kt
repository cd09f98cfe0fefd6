package products

import analytics.SdataTracker
import android.view.View
import android.widget.RadioButton
import com.ixdabex.honeyandroid.R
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

/** Job 25's rule on the flagging screen: cancel with a reason chosen reports the flag as cancelled and leaves the screen. */
@RunWith(RobolectricTestRunner::class)
class ReportProductRulesTest : AppTest() {
    @Test
    fun cancelReportsTheFlagCancelled() {
        val main = startMain()
        val page = main.openProduct("p1")
        waitFor { page.binding.layoutProduct.actionButton.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val report = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? BelriTroFragment }!!
        report.requireView().findViewById<RadioButton>(R.id.feedback_option_1)!!.performClick()
        report.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        assertEquals(R.id.product_fragment, waitFor { main.exploreNavController.currentDestination?.id?.takeIf { it == R.id.product_fragment } })
        fun flagged() = synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.lastOrNull { it["code"] == "app012011" } }
        val end = System.currentTimeMillis() + 30_000
        while (flagged() == null && System.currentTimeMillis() < end) { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; Thread.sleep(20) }
        assertEquals(listOf("price", true, "p1"), flagged()?.let { listOf(it["flag_type"], it["cancel_flag"], (it["product"] as Map<*, *>)["product_id"]) })
    }
}
