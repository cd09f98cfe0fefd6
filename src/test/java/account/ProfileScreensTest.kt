package account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import app.ui.country.CountryNavigationItem
import app.notifications.NotificationCategoryItem
import app.notifications.NotificationItemModel
import androidx.recyclerview.widget.RecyclerView
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment.NotificationCategory
import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment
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

/** Jobs 39, 40, 42, 46: the profile graph's notification, settings, legal and web screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : AppTest() {
    class Host : AppBarActivity()

    private lateinit var host: NavHostFragment

    private fun open(start: Int, args: Bundle? = null): Fragment {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.profile).apply { setStartDestination(start) }, args)
        return current()
    }

    private fun current(): Fragment { shadowOf(Looper.getMainLooper()).idle(); return host.childFragmentManager.primaryNavigationFragment!! }

    private fun list(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    private fun items(f: Fragment) = (list(f.requireView())!!.adapter as DelegateAdapter).items

    @Test
    fun notificationsPushToggleReachesServer() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val all = open(R.id.notifications_fragment, Bundle().apply { putString("notificationCategory", "ALL") })
        items(all).filterIsInstance<NotificationCategoryItem>().first { it.category.name == "PUSH" }.let { it.navigation(it.category.name) }
        val push = current()
        val droplist = items(push).filterIsInstance<NotificationItemModel>().first { it.notificationItem == NotificationCategory.DROPLIST }
        droplist.onNotificationChanged(droplist.notificationItem, false, false)
        repeat(50) { if (Data.settings["pushNotificationDroplist"] == true) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(false, Data.settings["pushNotificationDroplist"])
    }

    @Test
    fun settingsOpensCountrySettings() {
        val settings = open(R.id.settings_fragment)
        items(settings).filterIsInstance<CountryNavigationItem>().single().navigation()
        assertTrue(current() is CountrySettingsFragment)
    }

    @Test
    fun legalTermsOpenInWebPage() {
        val legal = open(R.id.legal_fragment)
        items(legal).filterIsInstance<ChoiceItem>().first().onClick()
        val web = current() as WebFragment
        assertEquals(R.id.web_fragment, host.navController.currentDestination!!.id)
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.startsWith("https://"))
    }

    @Test
    fun webPageHandsMailtoToMailApp() {
        val web = open(R.id.web_fragment, Bundle().apply { putString("url", "https://help.example/"); putString("title", "Help") }) as WebFragment
        assertEquals("https://help.example/", shadowOf(web.binding.webView).lastLoadedUrl)
        val mail = Uri.parse("mailto:help@example.com")
        val request = object : WebResourceRequest {
            override fun getUrl() = mail
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.binding.webView.webViewClient.shouldOverrideUrlLoading(web.binding.webView, request))
        val sent = shadowOf(web.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals(mail, sent.data)
    }
}
