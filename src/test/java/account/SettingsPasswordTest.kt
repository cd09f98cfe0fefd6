/*
 * Opens Settings from the profile tab and checks the password-reset row. The row is absent when
 * signed out. When signed in, it opens a bottom sheet whose action button sends the reset mail;
 * the sheet's view model then reports the mail-subject string and the sheet is removed.
 * openSettings() sets main, waits for the profile menu and taps its Settings row.
 */
package account

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.databinding.LoadingButtonBinding
import androidx.databinding.DataBindingUtil
import app.repository.UserRepository
import app.ui.country.PasswordResetNavigationItem
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment
import com.ixdabex.honeyandroid.ui.profile.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilelist.ChoiceItem
import support.AppTest
import support.all
import support.shown
import support.startMain
import support.tab
import support.waitFor

/** Job 40: the settings screen offers the password reset only to email accounts; the reset mail goes out through reCAPTCHA. */
@RunWith(RobolectricTestRunner::class)
class SettingsPasswordTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * Resolves the repository from Koin on each access.
     */
    private val users get() = GlobalContext.get().get<UserRepository>()

    /**
     * Uses the first RecyclerView found among the fragment's views.
     */
    private fun items(f: Fragment) = (f.requireView().all().filterIsInstance<RecyclerView>().first().adapter as DelegateAdapter).items

    private fun openSettings(): SettingsFragment {
        main = startMain()
        val profile = main.tab<ProfileFragment>(R.id.profile_tab)
        // When signed in, it first waits for the observed user state to have a value, so the menu
        // is built for that user.
        if (users.isLoggedIn()) waitFor { users.observeUserState().value }
        waitFor { items(profile).filterIsInstance<ChoiceItem>().first { it.label == main.getString(R.string.profile_settings_button) } }!!.onClick()
        return main.shown()
    }

    @Test
    fun signedOutSettingsHaveNoPasswordRow() {
        assertTrue(items(openSettings()).none { it is PasswordResetNavigationItem })
    }

    @Test
    fun passwordResetMailIsSent() {
        users.setUserId("u1")
        val settings = openSettings()
        items(settings).filterIsInstance<PasswordResetNavigationItem>().single().navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = settings.parentFragmentManager.fragments.filterIsInstance<EditProfileBottomSheetFragment>().single()
        // Reaches the sheet's action button through the data binding on its root view; the !!
        // fails if no binding is attached.
        DataBindingUtil.getBinding<LoadingButtonBinding>(sheet.requireView())!!.actionButton.performClick()
        // The sheet's view model puts the mail-subject string into errorMessage once the mail is
        // sent.
        val sent = waitFor { sheet.activityViewModel.value.errorMessage.value }
        assertEquals(main.getString(R.string.edit_profile_change_password_email_subject), sent)
        // The sheet is no longer added once the mail has gone out.
        assertTrue(!sheet.isAdded)
    }
}
