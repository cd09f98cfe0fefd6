/*
 * Drives the profile tab in Robolectric to check logging out. One test confirms the log-out
 * dialog, then checks the user repository, the rebuilt menu and the analytics event that reaches
 * the stub server. The other test logs in, opens and closes the checkout browser, logs out, and
 * checks what the next store launch carries. The main looper is idled after each tap so that
 * posted dialog and navigation work runs before the next lookup. The tests share state through
 * Koin's global UserRepository and the stub server's event list.
 */
package account

import analytics.SdataTracker
import android.os.Looper
import android.view.View
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import app.reward.ui.OptionDialogFragment
import kotlinx.coroutines.runBlocking
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import koin.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import stubs.server.ApiStubServer
import support.AppTest
import support.dialogShows
import support.logIn
import support.openStore
import support.shopNow
import support.tapOnScreen
import support.waitFor
import support.tap
import support.startMain
import support.tab
import support.signedIn

/** Job 37: the profile tab of a signed-in user offers log out; confirming it signs out and the menu offers log in. */
@RunWith(RobolectricTestRunner::class)
class ProfileLogoutTest : AppTest() {
    /**
     * Runs before each test and clears KoinHolder.modulesLoaded, so every test starts with that
     * flag false.
     */
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    @Test
    fun logoutConfirmSignsOut() {
        // The repository comes from Koin's global context, and its user id is set before the main
        // activity starts, so the profile tab builds its menu for a signed-in user.
        val users = GlobalContext.get().get<UserRepository>()
        users.setUserId("u1")
        val profile = startMain().tab<ProfileFragment>(R.id.profile_tab)
        // Reads the adapter again on each call, so the check after logout sees the rebuilt list
        // rather than a snapshot taken before it.
        fun choices() = (profile.binding.list.adapter as DelegateAdapter).items.filterIsInstance<ChoiceItem>()

        choices().first { it.label == "Log out" }.onClick()
        // Idling runs the posted work that adds the dialog fragment; single() then fails if there
        // is no dialog or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<OptionDialogFragment>().single()
        // The dialog asks its question above its buttons, which read what they do.
        assertTrue(dialogShows("Log out?") && dialogShows("Are you sure you want to log out?"))
        // The list puts the secondary button first and the primary second, so Cancel must be the
        // secondary button and Log out the primary one.
        dialog.binding.container.run { assertEquals(listOf("Cancel", "Log out"), listOf(secondaryButton.text.toString(), primaryButton.text.toString())) }
        // The dialog draws in its own window, so the tap goes through that window's decor view and
        // not through the fragment's views.
        dialog.requireDialog().window!!.decorView.tap("Log out")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(users.isLoggedIn())
        assertTrue(choices().any { it.label == "Log in" })

        // The logout event names the profile as where the user logged out.
        fun logout() = synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.lastOrNull { it["code"] == "app001003" } }
        // The tracker queues events, so this loop flushes the queue every 20 ms, for at most 30
        // seconds, until the event shows up; if it never does, logout() stays null and the
        // assertion below fails.
        val end = System.currentTimeMillis() + 30_000
        while (logout() == null && System.currentTimeMillis() < end) { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; Thread.sleep(20) }
        assertEquals("profile", logout()?.get("sub_src"))
    }

    /** Logged out after the checkout browser was opened and closed, the app's API no longer answers as the last user: Acme's store name starts the checkout browser with double gold not activated. */
    @Test
    fun logoutAfterTheCheckoutBrowserSendsNoOldToken() {
        logIn()
        val main = startMain().signedIn()
        val browser = main.shopNow("s1-p1")
        // The close icon is looked up only once it exists; isFinishing then shows that the tap
        // closed the browser.
        waitFor { browser.findViewById<View>(R.id.close_icon) }!!.performClick()
        assertTrue(browser.isFinishing)
        val profile = main.tab<ProfileFragment>(R.id.profile_tab)
        val list = profile.binding.list
        // Scrolls to the Log out row's index so the row is laid out before it is tapped; the whole
        // step repeats inside waitFor.
        waitFor { list.scrollToPosition((list.adapter as DelegateAdapter).items.indexOfFirst { it is ChoiceItem && it.label == "Log out" }); list.tap("Log out") }
        shadowOf(Looper.getMainLooper()).idle()
        profile.childFragmentManager.fragments.filterIsInstance<OptionDialogFragment>().single().requireDialog().window!!.decorView.tap("Log out")
        shadowOf(Looper.getMainLooper()).idle()

        val store = main.openStore("Acme Outfitters")
        // The block yields null while the store name is still empty, so the tap uses the loaded
        // name.
        store.requireView().tapOnScreen(waitFor { store.binding.storeHeader.storeName.text.toString().takeIf { it.isNotEmpty() } }!!)
        // Drains the activities the main activity started and keeps the first one aimed at the
        // in-app browser.
        val started = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }!!
        // The boolean extra defaults to true here, so a missing extra fails the check just as a
        // true value would.
        assertEquals(listOf("s1", false), listOf(started.getStringExtra("store_id"), started.getBooleanExtra("activated_double_gold", true)))
    }
}
