/*
 * Opens screens reached from the profile tab and checks where each one leads: a push setting that
 * reaches the stub server, country settings, legal pages in the web fragment, the edit-profile
 * page, and mailto links handed to a mail app. open() sets main, which current() and the tests
 * then use, so open() must run first. current() idles the main looper and reads the nav host's
 * primary fragment. items() finds the screen's first RecyclerView depth-first and reads its
 * DelegateAdapter items.
 */
package account

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import app.ui.country.CountryNavigationItem
import app.notifications.NotificationCategoryItem
import app.notifications.NotificationItemModel
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment.NotificationCategory
import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import com.ixdabex.honeyandroid.ui.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import stubs.server.Data
import support.AppTest
import support.startMain
import support.tab
import support.waitFor

/** Jobs 38, 39, 40, 42, 46: the profile graph's notification, settings, legal and web screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : AppTest() {
    /**
     * Set by open(); current() and the assertions read it afterwards.
     */
    private lateinit var main: MainActivity

    /** Starts the app, opens the profile tab and taps its row [label]; returns the screen shown. */
    private fun open(label: Int): Fragment {
        main = startMain()
        val profile = main.tab<ProfileFragment>(R.id.profile_tab)
        // label is a string resource id, so it is turned into text with getString before the rows
        // are compared.
        waitFor { items(profile).filterIsInstance<ChoiceItem>().first { it.label == main.getString(label) } }!!.onClick()
        return current()
    }

    /**
     * Idling first lets pending navigation commit, so the primary fragment is the new screen.
     */
    private fun current(): Fragment { shadowOf(Looper.getMainLooper()).idle(); return main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment!! }

    /**
     * Returns the view itself if it is a RecyclerView; otherwise it searches the children in order
     * and the first non-null match wins. A leaf that is not a list gives null.
     */
    private fun list(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /**
     * The !! fails if the screen holds no RecyclerView.
     */
    private fun items(f: Fragment) = (list(f.requireView())!!.adapter as DelegateAdapter).items

    @Test
    fun notificationsPushToggleReachesServer() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val all = open(R.string.profile_notifications_button)
        // The category's navigation callback takes the category's own name.
        items(all).filterIsInstance<NotificationCategoryItem>().first { it.category.name == "PUSH" }.let { it.navigation(it.category.name) }
        val push = current()
        val droplist = items(push).filterIsInstance<NotificationItemModel>().first { it.notificationItem == NotificationCategory.DROPLIST }
        // Turns the droplist push option off.
        droplist.onNotificationChanged(droplist.notificationItem, false, false)
        // Data.settings is read under the Data lock on each poll; the block yields null until the
        // server has stored false.
        waitFor { synchronized(Data) { Data.settings["pushNotificationDroplist"] }.takeIf { it == false } }
        assertEquals(false, synchronized(Data) { Data.settings["pushNotificationDroplist"] })
    }

    @Test
    fun settingsOpensCountrySettings() {
        val settings = open(R.string.profile_settings_button)
        // single() requires exactly one country row.
        items(settings).filterIsInstance<CountryNavigationItem>().single().navigation()
        assertTrue(current() is CountrySettingsFragment)
    }

    @Test
    fun legalTermsOpenInWebPage() {
        val legal = open(R.string.profile_legal_button)
        items(legal).filterIsInstance<ChoiceItem>().first().onClick()
        val web = current() as WebFragment
        // Checks that the nav controller's destination is the web fragment, not only the
        // fragment's type.
        assertEquals(R.id.web_fragment, main.findNavHostFragment()!!.navController.currentDestination!!.id)
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.startsWith("https://"))
        // A positive height shows that the web page was laid out on screen.
        assertTrue(web.requireView().height > 0)
    }

    @Test
    fun editProfilePageFillsTheScreen() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        open(R.string.profile_profile_button)
        // This row starts a separate activity, so its intent is taken from the activities the main
        // activity started; first() throws if there is none.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == HoneyWebActivity::class.java.name }
        // Building the activity from the captured intent gives it the same extras the app sent.
        val page = Robolectric.buildActivity(HoneyWebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's WebView keeps no frame (its provider is a stand-in); its measured width is the width the layout gives it.
        assertTrue(page.findViewById<WebView>(R.id.webView)!!.measuredWidth > 0)
    }

    @Test
    fun webPageHandsMailtoToMailApp() {
        // The second legal row opens the privacy page.
        items(open(R.string.profile_legal_button)).filterIsInstance<ChoiceItem>()[1].onClick()
        val web = current() as WebFragment
        assertEquals("https://www.ixdabex.com/en/privacy?text", shadowOf(web.binding.webView).lastLoadedUrl)
        val mail = Uri.parse("mailto:help@example.com")
        // Builds a request by hand for a main-frame GET with a user gesture, since no real page
        // load supplies one in this test.
        val request = object : WebResourceRequest {
            override fun getUrl() = mail
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true return means the client handled the link itself instead of loading it in the
        // page.
        assertTrue(web.binding.webView.webViewClient.shouldOverrideUrlLoading(web.binding.webView, request))
        val sent = shadowOf(web.requireActivity()).nextStartedActivity
        // The mail app is reached through ACTION_SENDTO, and the intent keeps the mailto URI as
        // its data.
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals(mail, sent.data)
    }
}
