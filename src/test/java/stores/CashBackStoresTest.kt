package stores

import app.adapter.DelegateAdapter
import app.cbs.storecarousel.StoreCashbackView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import explore.ExploreCollectionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import app.timing.CyriVikManager
import app.timing.FeatureGroupData
import app.timing.FeatureStatus
import android.widget.Button
import android.widget.TextView
import com.ixdabex.cyrivik.debug.CyriVikDebugActivity
import app.ui.cards.SmallCardView
import com.ixdabex.honeyandroid.R
import org.robolectric.Robolectric
import support.AppTest
import support.all
import support.startMain
import support.waitFor

/** Job 21: with cash-back stores on, the explore feed shows the server's gold-section stores in the carousel; a store opens the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class CashBackStoresTest : AppTest() {
    @Test
    fun carouselStoreOpensTheBrowser() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("cashBackStoresComponentEnabled" to true))
        try {
            val main = startMain()
            val list = (main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as ExploreV2Fragment).binding.list
            list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is ExploreCollectionItem }.takeIf { it >= 0 } }!!)
            val cards = waitFor { list.all().filterIsInstance<StoreCashbackView>().toList().takeIf { it.isNotEmpty() } }!!
            assertEquals(listOf("Acme Outfitters", "Beacon Books", "Cobalt Electronics"), cards.map { it.binding.storeGoldItemFooter.text.toString() })
            cards[1].binding.root.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(HoneyInAppBrowserActivity::class.java.name, intent.component?.className)
            assertEquals("s2", intent.getStringExtra("store_id"))
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("cashBackStoresComponentEnabled" to false))
        }
    }

    /** Job 10's debug screen: a gold override of DISABLED for Beacon Books (s2), for the install's user id, takes it out of the carousel. */
    @Test
    fun goldOverrideLeavesTheStoreOut() {
        val debug = Robolectric.buildActivity(CyriVikDebugActivity::class.java).setup().get()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("cashBackStoresComponentEnabled" to true))
        try {
            debug.storeText!!.setText("s2")
            debug.featureGroupSpinner!!.setSelection(2)
            debug.findViewById<Button>(R.id.submit)!!.performClick()
            val list = (startMain().findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as ExploreV2Fragment).binding.list
            list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is ExploreCollectionItem }.takeIf { it >= 0 } }!!)
            val cards = waitFor { list.all().filterIsInstance<StoreCashbackView>().toList().takeIf { it.isNotEmpty() } }!!
            assertEquals(listOf("Acme Outfitters", "Cobalt Electronics"), cards.map { it.binding.storeGoldItemFooter.text.toString() })
        } finally {
            debug.findViewById<Button>(R.id.clear)!!.performClick()
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("cashBackStoresComponentEnabled" to false))
        }
    }

    /** Job 10: the gold monitors fetched at the start place this install in Acme Outfitters' population (enabled) and Evergreen Apparel's
     *  (disabled), each with its config's version and monitor id, and outside Beacon Books' (support.KnownInstallApp). */
    @Test
    fun storesInThePopulationGetTheirGroupFromTheConfig() {
        startMain()
        waitFor { CyriVikManager.instance.loadingState.value.takeIf { !it } }
        val gold = CyriVikManager.instance.goldCache
        assertEquals(FeatureGroupData(FeatureStatus.ENABLED, "1", "gold-s1"), gold.getFeatureStatus(gold.userId!!, "s1"))
        assertEquals(FeatureGroupData(FeatureStatus.DISABLED, "1", "gold-s4"), gold.getFeatureStatus(gold.userId!!, "s4"))
        assertEquals(FeatureStatus.NOT_IN_POPULATION, gold.getFeatureStatus(gold.userId!!, "s2").featureGroup)
    }

    /** The library's own entry (no code of the app starts it): the activity opens the destination its "fragment" extra names, the cash-back list. */
    @Test
    fun listActivityShowsTheServersCashBackStores() {
        val intent = Intent().setClassName("com.ixdabex.honeyandroid", "com.ixdabex.android.cashbackstores.internal.ui.CashbackStoresActivity")
            .putExtra("fragment", R.id.cashback_list_fragment)
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        val cards = waitFor { activity.window.decorView.all().filterIsInstance<SmallCardView>().toList().takeIf { it.size == 3 } }!!
        assertEquals(listOf("Acme Outfitters", "Beacon Books", "Cobalt Electronics"), cards.map { c -> c.all().filterIsInstance<TextView>().first { it.text.isNotEmpty() }.text.toString() })
    }
}
