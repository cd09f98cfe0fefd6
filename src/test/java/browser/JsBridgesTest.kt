package browser

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.data.CacheStore
import app.data.CdnRepository
import app.data.CheckoutAnalyticsRepository
import app.data.CheckoutInfoRepository
import app.data.CouponSource
import app.data.OffersRepository
import app.data.StoreSource
import app.repository.ApiConfig
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import com.ixdabex.honeyandroid.honeyJsBridge.offers.OffersCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStubServer

/** Messages a page posts to each bridge the checkout browser registers, and what the app does with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsBridgesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val webView = WebView(activity)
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
        val json = "{\"type\":\"$type\",\"data\":\"${data.replace("\"", "\\\"")}\"}"
        val target = shadowOf(webView).getJavascriptInterface(bridge)
        target.javaClass.getMethod("postMessage", String::class.java).invoke(target, json)
    }

    @After
    fun stop() = ApiStubServer.stop()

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
        CoroutineScope(Dispatchers.Unconfined).launch { coordinator.vimLoader.initializeVimRunner() }
        assertEquals("javascript: typeof window.honeyNative !== 'undefined';\n", shadowOf(webView).lastEvaluatedJavascript)
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("true")

        post("HoneyAndroid", "REPORT_FS_PROGRESS", "{\"progress\":0.5}")
        post("HoneyAndroid", "REPORT_FS_RESULT", "{\"initialPrice\":50.0,\"status\":\"cancelled\"}")
        post("HoneyAndroid", "REPORT_LOG", "not json")
        post("HoneyAndroid", "NO_SUCH_TYPE", "{}")
        assertEquals(listOf(FindSavingsResult(initialPrice = 50f, status = "cancelled"), "not json"), results)
    }

    @Test
    fun honeyAndroidAnalyticsSendsReportedEventsToTheEventsApi() {
        ApiConfig.sdataBaseUrl = ApiStubServer.start()
        CheckoutDetectionCoordinator("store1", webView, activity.lifecycleScope, CheckoutAnalyticsRepository(HoneyApi()))
        post("HoneyAndroidAnalytics", "REPORT_EVENT", "{\"data\":{\"step\":\"cart\"},\"meta\":{\"provider\":\"webview\"}}")
        val end = System.currentTimeMillis() + 20_000
        while (ApiStubServer.events.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("step" to "cart"), (ApiStubServer.events.single() as Map<*, *>)["data"])
    }

    @Test
    fun honeyAndroidOffersReportsCartAndOrderToTheListener() {
        val got = mutableListOf<Any>()
        OffersCoordinator("store1", emptySet(), webView, activity.lifecycleScope, object : OffersCoordinator.OffersCoordinatorListener {
            override fun onOrderId(orderId: String) { got += orderId }
            override fun onCartUpdated(offerCart: OfferCart) { got += offerCart }
        }, OffersRepository(VimApi()), stores, CheckoutInfoRepository(VimApi()))
        post("HoneyAndroidOffers", "REPORT_CART_CONTENTS", "{\"products\":[{\"sku\":\"A1\",\"qty\":2}],\"details\":{\"total\":\"9.99\"}}")
        post("HoneyAndroidOffers", "REPORT_CKI_RESULT", "{\"orderId\":\"o-7\"}")
        val cart = got[0] as OfferCart
        assertEquals("9.99", cart.total)
        assertEquals(listOf("store1" to "A1"), cart.products!!.map { it.storeId to it.sku })
        assertEquals("o-7", got[1])
        assertEquals(2, got.size)
    }
}
