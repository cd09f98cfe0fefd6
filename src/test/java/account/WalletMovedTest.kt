package account

import android.os.Looper
import android.widget.Button
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 44: the wallet-moved notice's button opens the wallet on the website. */
@RunWith(RobolectricTestRunner::class)
class WalletMovedTest : AppTest() {
    class Host : AppBarActivity()

    private fun button(v: View): Button? = v as? Button ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }

    @Test
    fun buttonOpensWebsite() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.profile).apply { setStartDestination(R.id.wallet_moved_fragment) }
        shadowOf(Looper.getMainLooper()).idle()
        val notice = host.childFragmentManager.primaryNavigationFragment!!
        button(notice.requireView())!!.performClick()
        // BaseActivity may first have opened the no-connection screen.
        val web = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className != NoConnectionActivity::class.java.name }
        assertEquals(HoneyWebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))
    }
}
