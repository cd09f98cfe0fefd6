/*
 * Builds a HoneyJsCoordinator directly on a WebView inside a bare activity. Its store, cache and
 * coupon sources answer every call with one ResultWrapper.Error. The readiness check the vim
 * loader evaluates is answered by hand through the WebView shadow. Messages are then delivered by
 * calling postMessage on the registered JavaScript interface, and the listener's list shows which
 * ones got through and in what order. Unconfined dispatchers run the coroutines on the calling
 * thread until their first suspension, so their effects can be checked right after each call.
 */
package browser

import android.app.Application
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.data.CacheStore
import app.data.CdnRepository
import app.data.CouponSource
import app.data.StoreSource
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 50 at the coordinator: its page scripts go in once the page answers, and what the page reports reaches its listener (the other bridges: CheckoutAnalyticsBridgeTest, OffersBridgeTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsBridgesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val webView = WebView(activity)
    /**
     * One error result shared by every stub below, so no store, cache entry or coupon loads.
     */
    private val none = ResultWrapper.Error(null)
    private val stores = object : StoreSource {
        override suspend fun loadStore(storeId: String) = none
        override suspend fun loadCurrentStore() = none
    }
    private val cache = object : CacheStore {
        override fun contains(key: String) = false
        override suspend fun get(key: String) = none
        override suspend fun fetch(key: String) = none
        override fun remove(key: String) {}
    }
    private val coupons = object : CouponSource {
        override suspend fun loadPublicCouponsForStore(storeId: String) = none
        override suspend fun loadCouponSuccessDataForStore(storeId: String) = none
    }

    private fun post(bridge: String, type: String, data: String) {
        // Only quotes in the data are escaped, so the data reaches the bridge as a JSON string.
        // For example, type REPORT_LOG with data "not json" becomes
        // {"type":"REPORT_LOG","data":"not json"}.
        val json = "{\"type\":\"$type\",\"data\":\"${data.replace("\"", "\\\"")}\"}"
        val target = shadowOf(webView).getJavascriptInterface(bridge)
        // The shadow hands back the interface object without its type, so postMessage is looked up
        // and called by reflection.
        target.javaClass.getMethod("postMessage", String::class.java).invoke(target, json)
    }

    @Test
    fun honeyAndroidInjectsItsScriptsAndHandsResultsToTheListener() {
        val results = mutableListOf<Any>()
        val listener = object : HoneyJsCoordinator.CoordinatorListener {
            override fun onReportLogging(log: String) { results += log }
            override fun reportCartPrice(price: Float) { results += price }
            override fun reportFindSavingsError(error: FindSavingsError) { results += error }
            override fun reportFindSavingsProgress(progress: FindSavingsProgress) { results += progress }
            override fun reportFindSavingsResult(result: FindSavingsResult) { results += result }
            override fun reportPagesDetected(detection: PageDetectionResult) { results += detection }
        }
        val coordinator = HoneyJsCoordinator("store1", webView, CoroutineScope(Dispatchers.Unconfined), listener,
            stores, cache, coupons, CdnRepository())
        // The loader starts on this thread, and its first step evaluates the readiness check read
        // on the next line.
        CoroutineScope(Dispatchers.Unconfined).launch { coordinator.vimLoader.initializeVimRunner() }
        assertEquals("javascript: typeof window.honeyNative !== 'undefined';\n", shadowOf(webView).lastEvaluatedJavascript)
        // Answering "true" tells the loader the page defines window.honeyNative, so its scripts
        // can go in.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("true")

        post("HoneyAndroid", "REPORT_FS_PROGRESS", "{\"progress\":0.5}")
        post("HoneyAndroid", "REPORT_FS_RESULT", "{\"initialPrice\":50.0,\"status\":\"cancelled\"}")
        post("HoneyAndroid", "REPORT_LOG", "not json")
        post("HoneyAndroid", "NO_SUCH_TYPE", "{}")
        // Only the cancelled result and the raw REPORT_LOG text reach the listener, in posting
        // order; the progress report and the unknown type add nothing, and the log is passed on
        // even though it is not JSON.
        assertEquals(listOf(FindSavingsResult(initialPrice = 50f, status = "cancelled"), "not json"), results)
    }
}
