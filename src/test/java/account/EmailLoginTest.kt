package account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.databinding.PasswordFormBinding
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import support.AppTest

/** Job 15: email login through reCAPTCHA's stand-in and the server's login mutation. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : AppTest() {
    private fun login(password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding.emailButton.performClick()
        ShadowLooper.idleMainLooper()
        val form: PasswordFormBinding = (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).binding
        form.emailInput.setText("tester@example.com")
        form.passwordInput.setText(password)
        form.submitButton.performClick()
        repeat(50) { if (!activity.isFinishing) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        return activity
    }

    @Test
    fun rightPasswordLogsInWrongOneDoesNot() {
        val failed = login("wrong")
        assertFalse(failed.isFinishing)
        assertEquals(failed.getString(R.string.email_login_error_invalid_credentials_message), ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())

        val done = login("correct-horse")
        assertTrue(done.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }
}
