package account

import androidx.navigation.fragment.NavHostFragment
import app.databinding.FilterFormBinding
import app.repository.ApiConfig
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingActivity
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStubServer

/** Job 13: first-run onboarding; join opens the login hub to register, skip goes on to the carousel. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = ApiStubServer.start().let { ApiConfig.apiBaseUrl = it; ApiConfig.sdataBaseUrl = it }

        @AfterClass @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun welcomeLeadsToRegisterAndCarousel() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        val welcome = DataBindingUtil.getBinding<FilterFormBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!

        welcome.secondaryButton.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("is_register", false))

        welcome.tertiaryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.onboarding_carousel, host.navController.currentDestination!!.id)
        val carousel = host.childFragmentManager.primaryNavigationFragment as OnboardingCarouselFragment
        assertEquals(3, carousel.viewPager.adapter!!.itemCount)
    }
}
