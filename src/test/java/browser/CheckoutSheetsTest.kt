/*
 * Opens the checkout browser from a product page, a store deep link or a host app's intent, and
 * checks its sheets and its drawer's tabs. texts and the support helpers find views by their shown
 * text. drawn and waitFor poll until a view or value appears, since fragments, lists and events
 * arrive on later looper turns. The Before hook clears Koin's loaded flag, and the After hook
 * resets the host-app options kept in process-wide fields, so one test's options do not leak into
 * the next. openRewards serves both rewards tests: it opens the drawer, switches to the rewards
 * tab and scrolls to the last row.
 */
package browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.observers.IABOptions
import app.coupons.WebViewCheckoutCouponsFragment
import app.jalrenor.JalreNorSheetFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.InAppBrowserActivity
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutSavingsFragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import iab.howitworks.HowItWorksFragment
import iab.welcome.WelcomeBottomSheet
import koin.KoinHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import app.store.header.StoreHeaderView
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import analytics.SdataTracker
import com.google.android.material.tabs.TabLayout
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import rewards.RewardsFragment
import rewards.balance.RewardsBalanceView
import rewards.footer.RewardsFooterView
import stubs.server.ApiStubServer
import support.AppTest
import support.all
import support.drawn
import support.logIn
import support.openDrawer
import support.shopNow
import support.showing
import support.shownNow
import support.startLink
import support.startMain
import support.shown
import support.tap
import support.waitFor
import support.signedIn
import tracking.AnalyticsTracker
import app.perf.log.AnalyticsContext

/** Job 49: the checkout browser's sheets (welcome, how it works, exit) and its drawer's rewards tab and empty coupons tab. */
@RunWith(RobolectricTestRunner::class)
class CheckoutSheetsTest : AppTest() {
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    // A host app's options hold for the whole process, as they do in the app.
    @After
    fun noHostOptions() { AnalyticsTracker.doNotShowExitDialog = false; AnalyticsContext.showGold = true }

    /**
     * Every shown TextView under the view, in the order all() yields them; isShown leaves out
     * views under hidden parents.
     */
    private fun texts(v: View) = v.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    @Test
    fun welcomeSheetShowsOnTheFirstVisitOnly() {
        val browser = startMain().shopNow("s1-p1")
        val checkout = browser.showing<WebViewCheckoutFragment>()
        // The welcome sheet is a child of the checkout fragment, so it is looked up by tag in that
        // fragment's child manager.
        val welcome = waitFor { checkout.childFragmentManager.findFragmentByTag("welcomeDialog") as? WelcomeBottomSheet }!!
        welcome.requireView().tap("Got it")
        // Idling lets the dismiss transaction commit, so the tag lookup then finds nothing.
        ShadowLooper.idleMainLooper()
        assertNull(checkout.childFragmentManager.findFragmentByTag("welcomeDialog"))

        // A second activity built from the same intent acts as a later visit, so whatever records
        // the first visit has to outlive the first activity.
        val again = Robolectric.buildActivity(HoneyInAppBrowserActivity::class.java, browser.intent).setup().get().showing<WebViewCheckoutFragment>()
        ShadowLooper.idleMainLooper()
        assertNull(again.childFragmentManager.findFragmentByTag("welcomeDialog"))
    }

    @Test
    fun copyingACodeCopiesItAndExplainsHowOnTheFirstCopyOnly() {
        val browser = startMain().shopNow("s1-p1")
        browser.openDrawer()
        val list = drawn { browser.shownNow<WebViewCheckoutCouponsFragment>() }!!.binding.recyclerView
        // Takes whichever of the two codes is drawn first, since the list's order is not checked.
        val code = drawn { texts(list).firstOrNull { it == "SAVE10" || it == "FREESHIP" } }!!
        val clipboard = browser.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        list.tap(code)
        assertEquals(code, drawn { clipboard.primaryClip?.getItemAt(0)?.text?.toString() })
        val howItWorks = drawn { browser.shownNow<HowItWorksFragment>() }!!
        (howItWorks.parentFragment as DialogFragment).dismiss()

        // Emptying the clipboard makes the next check show that the second tap copied again, not
        // that the old clip remained.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        list.tap(code)
        // takeIf keeps drawn polling until the clip holds the code.
        assertEquals(code, drawn { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it == code } })
        assertNull(browser.shownNow<HowItWorksFragment>())
    }

    /**
     * Opens the drawer, taps the Rewards tab and checks the promo. It then scrolls to the last
     * item and checks that the given text and the terms line are shown, and returns the rewards
     * list for further taps.
     */
    private fun HoneyInAppBrowserActivity.openRewards(shows: String): View {
        openDrawer()
        // A tab takes its tap in performClick (no click listener): tap the tab that shows "Rewards".
        drawn { shownNow<WebViewCheckoutSavingsFragment>() }!!.binding.tabs.all()
            .first { it is TabLayout.TabView && it.all().any { t -> t is TextView && t.text.toString() == "Rewards" } }.performClick()
        // The rewards fragment's root view is the RecyclerView itself, as the cast requires.
        val rewards = drawn { shownNow<RewardsFragment>() }!!.requireView() as RecyclerView
        // When drawn gives up, the current texts are used so the assertion message shows what was
        // on screen.
        val promo = drawn { texts(rewards).takeIf { "Earn 2% back" in it } } ?: texts(rewards)
        assertTrue(promo.toString(), "Earn 2% back" in promo)
        // The points (or the sign-up row) and the footer follow the promo card: scroll down to them.
        rewards.scrollToPosition(rewards.adapter!!.itemCount - 1)
        val shown = drawn { texts(rewards).takeIf { shows in it && "Terms apply" in it } } ?: texts(rewards)
        assertTrue(shown.toString(), shows in shown)
        return rewards
    }

    @Test
    fun drawerRewardsTabShowsTheGoldOfferTermsAndSignUp() {
        val browser = startMain().shopNow("s1-p1")
        val rewards = browser.openRewards("Sign in to earn rewards")
        rewards.tap("Terms apply")
        // nextStartedActivity removes the intent from the queue, so each check sees only what its
        // own tap started.
        val terms = shadowOf(browser).nextStartedActivity
        assertEquals(GenericBrowserActivity::class.java.name, terms.component?.className)
        // A United States user gets the rewards program terms.
        assertEquals("https://www.payments.example/us/webapps/mpp/ua/rewards-program-tnc", terms.getStringExtra("url"))

        rewards.tap("Sign in to earn rewards")
        // Sign-in is started for a result, so its intent is in the for-result queue rather than
        // the plain one.
        val login = shadowOf(browser).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
    }

    @Test
    fun drawerRewardsTabShowsALoggedInUsersPointsAndLearnMoreOpensTheGoldPage() {
        // Logs in before the main screen starts, so it comes up signed in.
        logIn()
        // The stand-in server holds 1500 points for the user; the balance card says what they are for.
        val browser = startMain().signedIn().shopNow("s1-p1")
        // The 1500 points are shown grouped as 1,500.
        val rewards = browser.openRewards("1,500 points")
        assertTrue(texts(rewards).containsAll(listOf("Available to redeem", "Track your rewards")))
        // The balance card's Learn more and the footer's each open the gold page in the generic browser.
        for (view in listOf(rewards.all().first { it is RewardsBalanceView }, rewards.all().first { it is RewardsFooterView })) {
            view.tap("Learn more")
            val page = shadowOf(browser).nextStartedActivity
            assertEquals(GenericBrowserActivity::class.java.name, page?.component?.className)
            // Both places open the same gold page url.
            assertEquals("https://www.example.com/gold", page.getStringExtra("url"))
        }
    }

    @Test
    fun drawerCouponsTabTellsWhenTheStoreHasNoCoupons() {
        // Dune Garden Supply (s9) has no coupons: its coupons page's "Shop on website" opens it in the checkout browser.
        val main = startLink("savehoney://store/s9")
        val page = main.shown<StoreCouponsFragment>()
        // The header is the list's first StoreHeaderView, and its action button is the Shop on
        // website link.
        waitFor { page.binding.recyclerView.all().filterIsInstance<StoreHeaderView>().first() }!!.binding.actionButton.performClick()
        // Drains the started activities until the checkout browser's intent, skipping any others.
        val intent = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }!!
        // Robolectric does not start activities from intents by itself, so the browser is built by
        // hand from the captured intent.
        val browser = Robolectric.buildActivity(HoneyInAppBrowserActivity::class.java, intent).setup().get()
        browser.openDrawer()
        // The drawer opens on its rewards tab for a store without coupons; the user taps "Coupons".
        drawn { browser.shownNow<WebViewCheckoutSavingsFragment>() }!!.binding.tabs.getTabAt(0)!!.view.performClick()
        val coupons = drawn { browser.shownNow<WebViewCheckoutCouponsFragment>() }!!
        val shown = drawn { texts(coupons.requireView()).takeIf { "No coupons for this store" in it } } ?: texts(coupons.requireView())
        assertTrue(shown.toString(), "No coupons for this store" in shown)
        // Its Follow asks a logged-out user to log in first.
        coupons.requireView().tap("Follow")
        // Each poll drains the for-result queue until it finds the login intent; a null ends that
        // round and drawn tries again.
        val login = drawn { generateSequence { shadowOf(browser).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(LoginActivity::class.java.name, login?.component?.className)
    }

    @Test
    fun openingTheDrawerIsReportedToTheEventsApi() {
        val browser = startMain().shopNow("s1-p1")
        // Cleared after the browser has opened, so only events from opening the drawer onward are
        // counted.
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        browser.openDrawer()
        drawn { browser.shownNow<WebViewCheckoutSavingsFragment>() }!!
        fun sent(code: String) = synchronized(ApiStubServer.events) { ApiStubServer.events.filterIsInstance<Map<*, *>>().firstOrNull { it["code"] == code } }
        // Cached events are pushed to the server on every poll, so the check does not wait on the
        // repository's own sending.
        val opened = drawn { SdataTracker.instance.networkSDataRepository.sendCachedEvents(); sent("app100002") }
        assertEquals("open", opened?.get("action"))
        // The drawer's coupons are reported as viewed.
        assertEquals(setOf("SAVE10", "FREESHIP"), (drawn { SdataTracker.instance.networkSDataRepository.sendCachedEvents(); sent("app100000") }?.get("coupon_code") as List<*>?)?.toSet())
    }

    @Test
    fun leavingAsksFirstWhenTheHostAppSaysSo() {
        // A host app starts the browser with a store id and its options; showExitDialog asks for
        // the exit sheet.
        val intent = Intent(RuntimeEnvironment.getApplication(), InAppBrowserActivity::class.java)
            .putExtra("store_id", "s1").putExtra("iab_options", IABOptions(showExitDialog = true))
        val host = Robolectric.buildActivity(InAppBrowserActivity::class.java, intent).setup().get()
        val checkout = host.showing<WebViewCheckoutFragment>()
        // Waits until the store has loaded, since the exit sheet's title names it.
        waitFor { checkout.checkoutViewModel.getStore().value }
        // Back goes through the dispatcher, so the browser's back callback shows the exit sheet
        // instead of finishing.
        host.onBackPressedDispatcher.onBackPressed()
        val exit = host.showing<JalreNorSheetFragment>()
        assertEquals("Leaving Acme Outfitters?", exit.binding.title.text.toString())
        exit.binding.confirm.performClick()
        // Confirming on the exit sheet finishes the host activity.
        assertTrue(host.isFinishing)
    }
}
