package core

import analytics.SdataTracker
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer
import support.AppTest
import support.openProduct
import support.shown
import support.startLink
import support.startMain
import support.tapMenu
import support.waitFor

/** Job 7: the share chooser's pick is sent as ProductDetailShareProduct, with the shared product, through the event queue to the events API. */
@RunWith(RobolectricTestRunner::class)
class ShareTrackingTest : AppTest() {
    /** Shares the product [page] shows and picks [app] in the chooser, as the system does: it fills the chosen component into the chooser's intent sender. */
    private fun share(main: MainActivity, page: ProductFragment, app: ComponentName) {
        waitFor { page.viewModel.productLiveData.value }
        main.tapMenu(R.id.share_product_menu_item)
        val chooser = waitFor { shadowOf(main).nextStartedActivity }!!
        // Android 15 names the chooser's intent sender anew; the chooser fills in the chosen component either way.
        (chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER) ?: chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER))!!
            .sendIntent(main, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, app), null, null)
    }

    @Test
    fun chosenShareTargetReachesEventsApi() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("productShareEnabled" to true))
        try {
            val chat = ComponentName("com.example.chat", "com.example.chat.Share")
            val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
            startMain().let { share(it, it.openProduct("s1-p1"), chat) }
            // Then another product, opened from its link.
            startLink("shopapp://product/s3-p4").let { share(it, it.shown(), mail) }
            // The events are queued off the main thread: upload the queue until both picks have reached the server.
            val picks = waitFor {
                runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
                synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.filter { it["code"] == "app012009" && it["element_clicked"] == "application_tile" } }.takeIf { it.size == 2 }
            }
            assertEquals(listOf(chat.toShortString() to "s1-p1", mail.toShortString() to "s3-p4"),
                picks?.map { it["application_name_string"] to (it["product"] as Map<*, *>?)?.get("product_id") })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("productShareEnabled" to false))
        }
    }
}
