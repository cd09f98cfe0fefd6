package account

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Data
import support.AppTest
import support.all
import support.logIn
import support.tapOnScreen
import support.waitFor

/** Job 35: the updates onboarding goes intro -> categories -> stores (the follow is saved); Maybe later closes it. */
@RunWith(RobolectricTestRunner::class)
class UpdatesOnboardingTest : AppTest() {
    @Test
    fun introContinuePicksCategoriesThenFollowsStore() {
        logIn()
        val activity = Robolectric.buildActivity(UpdatesOnboardingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = activity.window.decorView
        screen.tapOnScreen("Continue")
        assertEquals(R.id.updates_onboarding_category_selection, host.navController.currentDestination!!.id)
        val next = screen.all().first { it.id == R.id.category_selection_continue_button }
        // Continue waits for three picks.
        listOf("Clothing", "Books", "Electronics").forEach { assertFalse(next.isEnabled); screen.tapOnScreen(it) }
        assertEquals(true, waitFor { next.isEnabled.takeIf { it } })
        screen.tapOnScreen("Continue")
        assertEquals(R.id.updates_onboarding_follow_stores, host.navController.currentDestination!!.id)
        screen.tapOnScreen("Acme Outfitters")
        assertEquals(true, waitFor { synchronized(Data) { "s1" in Data.follows }.takeIf { it } })
    }

    @Test
    fun introMaybeLaterCloses() {
        val activity = Robolectric.buildActivity(UpdatesOnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.maybe_later_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
