/*
 * Tests the email form of LoginActivity. login opens the form from the hub with a profile login
 * source, fills it and taps submit, while form opens it with is_register set and fill reports
 * whether submit is enabled. The tests check three things: a wrong password leaves an error dialog
 * and no login while a right one finishes with RESULT_OK; submit stays disabled until the fields
 * are valid; and registering an email already in use shows its error.
 */
package account

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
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
import support.tapOnScreen
import support.waitFor

/** Job 15: email login through reCAPTCHA's stand-in and the server's login mutation. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : AppTest() {
    /**
     * Each call builds a new LoginActivity, so the two logins in one test run on separate
     * activities that share the same UserRepository from Koin.
     */
    private fun login(password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding.emailButton.performClick()
        // Lets the navigation to EmailLoginFragment finish before its binding is read from the
        // primary navigation fragment.
        ShadowLooper.idleMainLooper()
        val form: PasswordFormBinding = (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).binding
        form.emailInput.setText("tester@example.com")
        form.passwordInput.setText(password)
        // The submit button is reached by its visible text on screen, not through performClick.
        activity.window.decorView.tapOnScreen(form.submitButton.text.toString())
        // The fields come before the button that submits them; the close button shows its image.
        assertTrue(form.passwordInput.bottom <= form.submitButton.top && form.closeButton.drawable != null)
        // The typed password shows as dots.
        assertTrue(form.passwordInput.transformationMethod is PasswordTransformationMethod)
        return activity
    }

    @Test
    fun rightPasswordLogsInWrongOneDoesNot() {
        val failed = login("wrong")
        val expected = failed.getString(R.string.email_login_error_invalid_credentials_message)
        // takeIf yields null until the latest dialog's message matches the expected text, so the
        // lookup only succeeds on that message.
        val message = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == expected } }
        assertFalse(failed.isFinishing)
        assertEquals(expected, message)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())

        val done = login("correct-horse")
        // Finishing and the logged-in state are awaited together, so neither assertion below runs
        // before both hold.
        waitFor { (done.isFinishing && GlobalContext.get().get<UserRepository>().isLoggedIn()).takeIf { it } }
        assertTrue(done.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    private fun form(register: Boolean): PasswordFormBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("is_register", register)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding.emailButton.performClick()
        ShadowLooper.idleMainLooper()
        return (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).binding
    }

    /**
     * Idles the main looper after typing so the enabled state reflects validation of both fields,
     * then returns that state.
     */
    private fun PasswordFormBinding.fill(email: String, password: String): Boolean {
        emailInput.setText(email)
        passwordInput.setText(password)
        ShadowLooper.idleMainLooper()
        return submitButton.isEnabled
    }

    @Test
    fun submitWaitsForValidFields() {
        val login = form(register = false)
        assertFalse(login.fill("tester@example.com", ""))
        assertFalse(login.fill("", "correct-horse"))
        assertFalse(login.fill("not-an-email", "correct-horse"))
        assertTrue(login.fill("tester@example.com", "correct-horse"))
        // Registration asks 8+ characters with upper and lower case, a digit and a symbol.
        login.cancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(login.fill("new@example.com", "correct-horse"))
        assertTrue(login.fill("new@example.com", "Correct-h0rse"))
    }

    @Test
    fun takenEmailIsRefused() {
        val form = form(register = true)
        // The fill result is ignored; the password meets the registration rule, so only the
        // server's answer decides the outcome.
        form.fill("tester@example.com", "Correct-h0rse")
        form.submitButton.performClick()
        val expected = RuntimeEnvironment.getApplication().getString(R.string.email_login_error_email_already_taken_message)
        val message = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == expected } }
        assertEquals(expected, message)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }
}
