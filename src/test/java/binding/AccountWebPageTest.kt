/*
 * Starts the web activity with a url and a title extra, then checks three things: the url loaded
 * into its WebView, the title in the bound toolbar label, and a cookie set for the web host. The
 * binding is reached through the WebView's parent, the layout root that DataBindingUtil tracks.
 */
package binding

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import android.view.View
import app.databinding.WebViewBinding
import app.repository.HoneyUrls
import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 38: the account web page hosts its fragment, bound through the mapper, loads the url and shows the title. */
@RunWith(RobolectricTestRunner::class)
class AccountWebPageTest : AppTest() {
    @Test
    fun hostsTheBoundPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HoneyWebActivity::class.java)
            .putExtra("url", "https://shop.example/gold/redeem")
            .putExtra("webViewTitle", "Gold")
        // setup() moves the activity through create, start and resume, so its views and bindings
        // are in place before they are read.
        val activity = Robolectric.buildActivity(HoneyWebActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)!!
        val binding = DataBindingUtil.getBinding<WebViewBinding>(webView.parent as View)!!
        // startsWith rather than equality, so a url with something appended still passes.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://shop.example/gold/redeem"))
        assertEquals("Gold", binding.toolbar.label.text.toString())
        // getCookie returns all of the host's cookies as one string, so contains only checks that
        // the named cookie is present.
        assertTrue(CookieManager.getInstance().getCookie(HoneyUrls.instance.honeyWebHost).contains("honey-feature-monitor-id"))
    }
}
