package products

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import feedback.FeedbackInterceptReason
import feedback.FeedbackInterceptViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiStubServer
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 19: the feedback form's submit sends the chosen reason as a FeedbackInterceptInteraction event. */
@RunWith(RobolectricTestRunner::class)
class SearchFeedbackTest : AppTest() {
    @Test
    fun submitSendsTheReason() {
        val main = startMain()
        val form = main.open(R.id.feedback_intercept_fragment, Bundle()) as FeedbackInterceptFragment
        ViewModelProvider(main)[FeedbackInterceptViewModel::class.java].selectedReason.value = FeedbackInterceptReason.FIND_STORE
        form.binding.headerBinding.root.findViewById<View>(R.id.primary_button)!!.performClick()
        val sent = waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }
                .firstOrNull { it["code"] == "app010015" && (it["form_navigation"] as? Map<*, *>)?.get("label") == "submit" }
        }
        assertEquals("no_store", ((sent?.get("form_content_array") as List<*>)[0] as Map<*, *>)["label"])
    }
}
