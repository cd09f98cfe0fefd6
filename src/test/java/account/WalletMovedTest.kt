/*
 * Signs a user in, opens the main screen's profile tab, taps the wallet choice row and checks that
 * the wallet-moved notice's button starts the web activity on an https url. The notice's button is
 * found by walking its view tree. The queue of started activities is drained past any
 * no-connection screen before the web activity is checked.
 */
package account

import android.widget.Button
import android.view.View
import android.view.ViewGroup
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity
import com.ixdabex.honeyandroid.ui.wallet.WalletMovedFragment
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import support.AppTest
import support.shown
import support.startMain
import support.tab

/** Job 44: the wallet-moved notice's button opens the wallet on the website. */
@RunWith(RobolectricTestRunner::class)
class WalletMovedTest : AppTest() {
    /**
     * Depth-first search that returns the view itself if it is a Button. Otherwise it returns the
     * first Button among a ViewGroup's children in child order, or null when the subtree has none.
     */
    private fun button(v: View): Button? = v as? Button ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }

    @Test
    fun buttonOpensWebsite() {
        // The profile's wallet row is offered to signed-in users.
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val activity = startMain()
        // The row is matched by comparing each ChoiceItem's label with the localized string, so
        // first throws if no row carries it.
        val profile = activity.tab<ProfileFragment>(R.id.profile_tab)
        (profile.binding.list.adapter as DelegateAdapter).items.filterIsInstance<ChoiceItem>().first { it.label == activity.getString(R.string.profile_wallet_button) }.onClick()
        val notice = activity.shown<WalletMovedFragment>()
        // The !! fails the test with a NullPointerException if the notice holds no Button.
        button(notice.requireView())!!.performClick()
        // BaseActivity may first have opened the no-connection screen.
        val web = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className != NoConnectionActivity::class.java.name }
        assertEquals(HoneyWebActivity::class.java.name, web.component!!.className)
        // Only the scheme is checked, not the host or path.
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))
    }
}
