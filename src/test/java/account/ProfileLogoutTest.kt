package account

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import app.reward.ui.OptionDialogFragment
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import support.AppTest

/** Job 37: the profile tab of a signed-in user offers log out; confirming it signs out and the menu offers log in. */
@RunWith(RobolectricTestRunner::class)
class ProfileLogoutTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun logoutConfirmSignsOut() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val users = GlobalContext.get().get<UserRepository>()
        users.setUserId("u1")
        val host = NavHostFragment.create(R.navigation.profile)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        fun choices() = (profile.binding.list.adapter as DelegateAdapter).items.filterIsInstance<ChoiceItem>()

        choices().first { it.label == "Log out" }.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<OptionDialogFragment>().single()
        dialog.binding.container.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(users.isLoggedIn())
        assertTrue(choices().any { it.label == "Log in" })
    }
}
