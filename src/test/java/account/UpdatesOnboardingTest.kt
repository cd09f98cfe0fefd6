package account

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ButtonPairBinding
import app.databinding.OnboardingBaseBinding
import app.repository.UserPreferences
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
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
import support.AppTest

/** Job 35: the updates onboarding goes intro -> alerts -> loading and then closes with its result. */
@RunWith(RobolectricTestRunner::class)
class UpdatesOnboardingTest : AppTest() {
    @Test
    fun introAlertsLoadingFinishes() {
        val activity = Robolectric.buildActivity(UpdatesOnboardingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun current(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(R.id.updates_intro, host.navController.currentDestination!!.id)
        DataBindingUtil.getBinding<ButtonPairBinding>(current())!!.secondaryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.updates_onboarding_alerts, host.navController.currentDestination!!.id)
        DataBindingUtil.getBinding<OnboardingBaseBinding>(current())!!.primaryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.updates_onboarding_loading, host.navController.currentDestination!!.id)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(3001, shadowOf(activity).resultCode)
        val prefs = GlobalContext.get().get<UserPreferences>()
        assertTrue(prefs.hasCompletedOnboarding())
        assertFalse(prefs.isOptedIn)
    }

    @Test
    fun introMaybeLaterCloses() {
        val activity = Robolectric.buildActivity(UpdatesOnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.maybe_later_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
