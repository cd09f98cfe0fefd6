/*
 * Tests the LoginFragment hub shown in LoginActivity. open starts the activity with a profile
 * login source, and binding reads the hub's binding from the nav host's primary fragment. The
 * tests cancel the Google and Facebook sign-ins and then leave with skip. They also complete the
 * payments account sign-in through its callback intent, swap the labels for sign-up, and open the
 * email form by tapping its text.
 */
package account

import android.app.Activity
import android.content.Intent
import app.databinding.LoginBinding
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
import org.robolectric.shadows.ShadowLooper
import support.AppTest
import support.tap
import support.waitFor

/** Job 14: the login hub; Google and Facebook answer cancelled on their stand-ins, skip returns cancelled. */
@RunWith(RobolectricTestRunner::class)
class LoginHubTest : AppTest() {
    private fun open(): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Valid only while LoginFragment is the primary navigation fragment; once the email form has
     * replaced it, the cast fails.
     */
    private fun LoginActivity.binding(): LoginBinding {
        val host = supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        return (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding
    }

    @Test
    fun socialSignInsAreCancelledAndSkipLeaves() {
        val activity = open()
        val binding = activity.binding()
        binding.googleFallbackButton.performClick()
        // The Google button starts an activity for result; feeding back RESULT_CANCELED for its
        // intent delivers the cancelled answer, which the activity must survive.
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        binding.facebookButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())

        // Skip is the only step here expected to finish the activity, and it does so with
        // RESULT_CANCELED.
        binding.root.tap("Skip")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun paymentsAccountLogsIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
        // The controller is kept so that newIntent can deliver the callback to the same running
        // activity.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.binding().continueButton.performClick()
        // The payments account's sign-in page sends the browser back to the app's callback URI with its code.
        val callback = waitFor { shadowOf(activity).nextStartedActivity }!!
        // Resolving the callback through the package manager checks that LoginActivity itself
        // declares the filter for the callback URI.
        assertEquals(LoginActivity::class.java.name, activity.packageManager.resolveActivity(callback, 0)?.activityInfo?.name)
        // Hands the callback to onNewIntent, as a browser returning to a running activity would.
        controller.newIntent(callback)
        waitFor { activity.isFinishing.takeIf { it } }
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signUpSwitchesToJoinLabels() {
        // The title text before and after tapping Join shows the hub switching to sign-up wording,
        // including on the Google button and the switch-back link.
        val binding = open().binding()
        assertEquals("Log in or sign up to continue.", binding.titleText.text.toString())
        binding.root.tap("Join")
        ShadowLooper.idleMainLooper()
        assertEquals("Already a member? Log in", binding.signUpButton.text.toString())
        assertEquals("Join with Google", binding.googleFallbackButton.text.toString())
        assertEquals("Sign up to start saving.", binding.titleText.text.toString())
    }

    @Test
    fun emailWordOpensEmailLogin() {
        val activity = open()
        activity.binding().root.tap("Continue with email")
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EmailLoginFragment)
    }
}
