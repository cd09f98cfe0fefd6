/*
 * Starts the web page activity with "url" and "webViewTitle" extras, then checks the WebView's
 * last loaded url and the title. Clicking close_icon must leave the activity finishing. The plain
 * Application config runs it without the app's own application class.
 */
package browser

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ixdabex.honeyandroid.R
import com.ixdabex.sharedui.internal.web.HoneyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web page screen (terms, legal links) loads its url, shows its title and closes from the nav bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoneyWebPageTest {
    @Test
    fun loadsTheUrlShowsTheTitleAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HoneyWebActivity::class.java)
            .putExtra("url", "https://shop.example/terms")
            .putExtra("webViewTitle", "Terms of use")
        val activity = Robolectric.buildActivity(HoneyWebActivity::class.java, intent).setup().get()

        assertEquals("https://shop.example/terms", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The title goes into the view whose id is url, not the page address.
        assertEquals("Terms of use", activity.findViewById<TextView>(R.id.url)!!.text.toString())
        activity.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
