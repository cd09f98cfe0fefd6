/*
 * Drives the welcome screen of OnboardingActivity through its buttons; that screen's binding is
 * read as FilterFormBinding. The main test checks that join starts LoginActivity for result with
 * is_register true. It then checks that get started moves to a three-page carousel and marks
 * onboarding complete, that the learn more dialog closes from either of its buttons, and that
 * continue finishes the activity and starts MainActivity on the explore tab. The second test
 * checks the join and log in buttons by their visible text.
 */
package account

import androidx.navigation.fragment.NavHostFragment
import app.databinding.FilterFormBinding
import app.repository.UserPreferences
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingActivity
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingLearnMoreDialogFragment
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import support.AppTest
import support.tap
import support.tapOnScreen

/** Job 13: first-run onboarding; join opens the login hub to register, get started goes on to the carousel, whose learn more opens its dialog and continue opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {
    @Test
    fun welcomeCarouselLearnMoreGetStarted() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        // The welcome fragment's binding is looked up from its root view, so its buttons can be
        // clicked without naming the fragment's type.
        val welcome = DataBindingUtil.getBinding<FilterFormBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!

        welcome.secondaryButton.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("is_register", false))

        activity.window.decorView.tapOnScreen("Get started")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.onboarding_carousel, host.navController.currentDestination!!.id)
        val carousel = host.childFragmentManager.primaryNavigationFragment as OnboardingCarouselFragment
        assertEquals(3, carousel.viewPager.adapter!!.itemCount)
        // Reaching the carousel is enough to mark onboarding complete, before continue is pressed.
        assertTrue(GlobalContext.get().get<UserPreferences>().hasCompletedOnboarding())

        // Each of the dialog's buttons, touched where it is seen, closes it.
        for (button in listOf("Continue", "Close")) {
            activity.window.decorView.tapOnScreen("Learn more")
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.onboarding_learn_more, host.navController.currentDestination!!.id)
            // The dialog fragment is taken as the last fragment in the nav host, since it is shown
            // over the carousel and does not replace it.
            val learnMore = host.childFragmentManager.fragments.last() as OnboardingLearnMoreDialogFragment
            assertTrue(learnMore.dialog!!.isShowing)
            learnMore.dialog!!.window!!.decorView.tapOnScreen(button)
            // Advances the main looper's clock by five seconds so that delayed work from the
            // dismissal runs.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertEquals(R.id.onboarding_carousel, host.navController.currentDestination!!.id)
        }

        activity.window.decorView.tapOnScreen("Continue")
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("is_onboarding", false) && activity.isFinishing)
        // MainActivity is built with the intent the onboarding started, so the is_onboarding extra
        // reaches it.
        val shell = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.explore_tab, shell.selectedTab)
    }

    @Test
    fun welcomeButtonsReadWhatTheyDo() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val welcome = activity.window.decorView
        welcome.tap("Join")
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.getBooleanExtra("is_register", false))
        welcome.tap("Log in")
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Log in must start LoginActivity with no is_register extra at all, not with that extra
        // set to false.
        assertFalse(login.hasExtra("is_register"))
    }
}
