/*
 * Registers new email accounts through LoginActivity in register mode and checks the
 * legal-agreement step that follows. Ticking the visible box and pressing the step's button logs
 * in and finishes the activity with RESULT_OK. An unticked box leaves that button disabled,
 * closing the step keeps the user logged out, and the use-policy link fires a VIEW intent.
 * register() builds the activity, goes from the hub to the email form, submits, and waits for the
 * legal fragment. Each test registers its own address.
 */
package account

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.Fragment
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.login.registerLegal.AppSource
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment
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
import org.robolectric.shadows.ShadowLooper
import stubs.server.Data
import support.AppTest
import support.waitFor

/** Job 15: a new email account is created on the server, then the legal-agreement step decides the login. */
@RunWith(RobolectricTestRunner::class)
class RegisterLegalTest : AppTest() {
    /**
     * Set by register(); the tests read its finishing state and result afterwards.
     */
    private lateinit var activity: LoginActivity

    /** Registers [email] from the login hub's email form; returns the legal-agreement step shown next. */
    private fun register(email: String): RegisterLegalAgreementFragment {
        // The launch intent opens the login in register mode, with onboarding as its source.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("is_register", true).putExtra("login_source", "onboarding")
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        // Reads the primary fragment again on each call, since navigation replaces it.
        fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
        (current() as LoginFragment).binding.emailButton.performClick()
        ShadowLooper.idleMainLooper()
        val form = (current() as EmailLoginFragment).binding
        form.emailInput.setText(email)
        form.passwordInput.setText("Correct-h0rse")
        form.submitButton.performClick()
        // The cast yields null until navigation reaches the legal step.
        return waitFor { current() as? RegisterLegalAgreementFragment }!!
    }

    @Test
    fun agreeingLogsTheNewAccountIn() {
        val legal = register("new@example.com")
        // The account already exists on the stub server, yet the user stays logged out until the
        // agreement is given.
        assertEquals("Correct-h0rse", synchronized(Data) { Data.accounts["new@example.com"] })
        val users = GlobalContext.get().get<UserRepository>()
        assertFalse(users.isLoggedIn())
        // Only one of the two boxes is expected to be visible; first() throws if neither is.
        legal.binding.run { listOf(checkBox, secondCheckBox).first { it.visibility == View.VISIBLE } }.performClick()
        // In this flow, a click on cancelButton after the box is ticked completes the step and
        // logs the account in.
        legal.binding.cancelButton.performClick()
        waitFor { users.isLoggedIn().takeIf { it } }
        assertTrue(users.isLoggedIn())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUncheckedLegalBoxKeepsTheAccountLoggedOut() {
        val legal = register("unchecked@example.com")
        assertFalse(legal.binding.cancelButton.isEnabled)
        // The button is disabled, so this click must change nothing.
        legal.binding.cancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    @Test
    fun usePolicyLinkOpensItsPage() {
        val legal = register("policy@example.com")
        val browser = ComponentName("browser.example", "browser.example.Browser")
        // Registers an activity that handles https VIEW intents, so the link's intent resolves to
        // something.
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        legal.binding.openUsePolicy.performClick()
        // Drains the started activities for the first VIEW intent and compares its data with the
        // app's use-policy address.
        assertEquals(AppSource.openUsePolicy, generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun closingTheLegalStepDoesNotLogIn() {
        val legal = register("other@example.com")
        // Closes the legal step without agreeing.
        legal.binding.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }
}
