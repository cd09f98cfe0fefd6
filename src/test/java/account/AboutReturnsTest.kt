/*
 * Checks the profile navigation graph's about screen. The about fragment is made the graph's start
 * destination inside a bare NavHostFragment, its returns link navigates to the returns screen, and
 * each screen's appBarTitle is checked. The returns screen's contact button is then expected to
 * start a mailto intent, which needs an activity that the package manager resolves for
 * ACTION_SENDTO.
 */
package account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.support.AboutHoneyFragment
import com.ixdabex.honeyandroid.ui.support.ReturnsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 43: the about screen of the profile graph leads to the returns screen, each with its title; contact support opens a mail app. */
@RunWith(RobolectricTestRunner::class)
class AboutReturnsTest : AppTest() {
    /**
     * An empty AppBarActivity subclass, so the fragments can be hosted without the app's own
     * activities.
     */
    class Host : AppBarActivity()

    @Test
    fun aboutLeadsToReturns() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        /**
         * The start destination is changed inside apply, before the graph is assigned, so the
         * about fragment opens first in place of the graph's own start.
         */
        nav.graph = nav.navInflater.inflate(R.navigation.profile).apply { setStartDestination(R.id.about_honey_fragment) }
        shadowOf(Looper.getMainLooper()).idle()
        val about = host.childFragmentManager.primaryNavigationFragment as AboutHoneyFragment
        assertEquals("About", about.appBarTitle)

        about.requireView().findViewById<View>(R.id.returns_link)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.returns_fragment, nav.currentDestination?.id)
        val returns = host.childFragmentManager.primaryNavigationFragment as ReturnsFragment
        assertEquals("Returns", returns.appBarTitle)

        val mail = ComponentName("mail.example", "mail.example.Compose")
        /**
         * Registers an activity that matches ACTION_SENDTO with mailto data, so the package
         * manager can resolve the contact intent.
         */
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        returns.requireView().findViewById<View>(R.id.contact_support_button)!!.performClick()
        assertEquals("mailto:support@company.example", shadowOf(activity).nextStartedActivity.dataString)
    }
}
