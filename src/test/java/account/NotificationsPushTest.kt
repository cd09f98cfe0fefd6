/*
 * Tests the push notifications page reached from the profile tab. openPush sets whether the
 * NotificationManager shadow allows notifications, sets a user id, starts MainActivity and clicks
 * through to the notifications row and then the PUSH category. The tests check that a blocked
 * state shows a NotificationsDisabledItem that opens the app notification settings for this
 * package. They also check that an allowed state shows none, and that switching on the offers row
 * stores pushNotificationMarketing as true in Data.settings.
 */
package account

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.notifications.NotificationCategoryItem
import app.notifications.NotificationItemView
import app.notifications.NotificationsDisabledItem
import app.repository.UserRepository
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment.NotificationCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import stubs.server.Data
import support.AppTest
import support.all
import support.startMain
import support.tab
import support.waitFor

/** Job 39: the push page offers the OS notification settings only while the OS blocks the app's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsPushTest : AppTest() {
    /**
     * Set by openPush and read by the tests afterwards, so openPush must run first.
     */
    private lateinit var main: MainActivity

    private fun items(f: Fragment) = (f.requireView().all().filterIsInstance<RecyclerView>().first().adapter as DelegateAdapter).items

    private fun openPush(osAllows: Boolean): Fragment {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(osAllows)
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        main = startMain()
        val profile = main.tab<ProfileFragment>(R.id.profile_tab)
        waitFor { items(profile).filterIsInstance<ChoiceItem>().first { it.label == main.getString(R.string.profile_notifications_button) } }!!.onClick()
        val all = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? NotificationsFragment }!!
        // Calls the PUSH category item's navigation with its own category name, which moves to a
        // new primary fragment.
        items(all).filterIsInstance<NotificationCategoryItem>().first { it.category.name == "PUSH" }.let { it.navigation(it.category.name) }
        // The push page is whichever primary fragment replaces the notifications list, found by
        // identity and not by type.
        return waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment.takeIf { it !== all } }!!
    }

    @Test
    fun blockedNotificationsLeadToOsSettings() {
        items(openPush(osAllows = false)).filterIsInstance<NotificationsDisabledItem>().single().onClick()
        // BaseActivity may first have opened the no-connection screen.
        val sent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" }
        assertEquals(main.packageName, sent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun allowedNotificationsShowNoBanner() {
        assertTrue(items(openPush(osAllows = true)).none { it is NotificationsDisabledItem })
    }

    @Test
    fun switchingAPushRowOnTurnsThatPushOn() {
        val push = openPush(osAllows = true)
        // Finds the switch row for the OFFERS category; this is the row the test expects to
        // control the marketing push setting.
        val offers = waitFor { push.requireView().all().filterIsInstance<NotificationItemView>().first { it.binding.item?.notificationItem == NotificationCategory.OFFERS } }!!
        offers.binding.notificationSwitch.performClick()
        // Settings are read under Data's lock, and the wait lasts until the stored value is true.
        val marketing = waitFor { synchronized(Data) { Data.settings["pushNotificationMarketing"] }.takeIf { it == true } }
        assertEquals(true, marketing)
    }
}
