/*
 * Starts the generic browser activity with a "url" extra and checks, through Robolectric's WebView
 * shadow, that this url was the last one loaded. It then clicks the close icon and expects the
 * activity to be finishing. The plain Application config runs the activity without the app's own
 * application class.
 */
package browser

import android.app.Application
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity
import com.ixdabex.honeyandroid.inappbrowser.ui.NestedScrollWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 47: the generic browser opens the page it is started with and closes from its bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericBrowserTest {
    @Test
    fun loadsTheUrlAndClosesFromTheCloseIcon() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericBrowserActivity::class.java)
            .putExtra("url", "https://shop.example/terms")
        // setup() takes the activity through create, start and resume, so the page has been loaded
        // before the checks.
        val activity = Robolectric.buildActivity(GenericBrowserActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<NestedScrollWebView>(R.id.webView)!!
        assertEquals("https://shop.example/terms", shadowOf(webView).lastLoadedUrl)
        activity.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
