/*
 * Drives the email login into the reCAPTCHA v2 challenge and checks three outcomes. A page answer
 * with a token logs in with RESULT_OK, an answer without one shows a failure toast, and a
 * cancelled challenge shows a dialog message. openChallenge() builds the login activity, fills and
 * submits the form, captures the start-for-result intent and builds the challenge activity from
 * it. pageAnswers() feeds the challenge's web view a redirect and passes the challenge's result
 * back to the login activity by hand. login and challenge are set by openChallenge(), so it must
 * run before pageAnswers() or receiveResult.
 */
package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.login.recaptcha.RecaptchaV2ChallengeActivity
import com.ixdabex.honeyandroid.ui.web.WebFragment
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
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.waitFor

/** Job 15: when reCAPTCHA Enterprise gives no verdict, the v2 challenge page decides the email login. */
@RunWith(RobolectricTestRunner::class)
class RecaptchaChallengeTest : AppTest() {
    /**
     * Set by openChallenge(); pageAnswers() and the tests read it afterwards.
     */
    private lateinit var login: LoginActivity
    /**
     * The captured request intent; receiveResult uses it to match results to the login activity's
     * request.
     */
    private lateinit var challenge: Intent

    /** Submits the email login without an Enterprise handle; returns the challenge screen it opens. */
    private fun openChallenge(): RecaptchaV2ChallengeActivity {
        // The login source is set to profile on the launch intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
        login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding.emailButton.performClick()
        ShadowLooper.idleMainLooper()
        val form = host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment
        // Clearing the handle is what sends the submit down the v2 challenge path checked below.
        form.setHandle(null)
        form.binding.emailInput.setText("tester@example.com")
        form.binding.passwordInput.setText("correct-horse")
        form.binding.submitButton.performClick()
        // Takes the intent the login activity started for a result.
        challenge = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(RecaptchaV2ChallengeActivity::class.java.name, challenge.component!!.className)
        assertEquals("android_login", challenge.getStringExtra("recaptchaAction"))
        return Robolectric.buildActivity(RecaptchaV2ChallengeActivity::class.java, challenge).setup().get()
    }

    /** The challenge page sends the browser to [url]; its result goes back to the login screen. */
    private fun RecaptchaV2ChallengeActivity.pageAnswers(url: String) {
        // The page is the graph's start again, with the intent's arguments.
        ShadowLooper.idleMainLooper()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val web = (host.childFragmentManager.primaryNavigationFragment as WebFragment).binding.webView
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        web.webViewClient.shouldOverrideUrlLoading(web, request)
        assertTrue(isFinishing)
        // Delivers the challenge's result code and data to the login activity as the answer to the
        // captured request.
        shadowOf(login).receiveResult(challenge, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    }

    private fun loggedIn() = GlobalContext.get().get<UserRepository>().isLoggedIn()

    @Test
    fun solvedChallengeLogsIn() {
        openChallenge().pageAnswers("shopapp://auth/recaptcha?token=v2-token")
        // Both conditions must hold at once; the block yields null until then.
        waitFor { (login.isFinishing && loggedIn()).takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(loggedIn())
    }

    @Test
    fun answerWithoutTokenFails() {
        // The redirect carries no token query.
        openChallenge().pageAnswers("shopapp://auth/recaptcha")
        ShadowLooper.idleMainLooper()
        assertEquals(login.getString(R.string.recaptcha_verification_v2_failed_login), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing || loggedIn())
    }

    @Test
    fun cancelledChallengeSaysSo() {
        openChallenge()
        // Without any page answer, a cancelled result with no data is delivered straight to the
        // login activity.
        shadowOf(login).receiveResult(challenge, Activity.RESULT_CANCELED, null)
        // Reads the latest dialog's standard message view.
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(login.getString(R.string.email_login_recaptcha_verification_V2_canceled_message), message)
        assertFalse(login.isFinishing || loggedIn())
    }
}
