package account

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Data
import support.AppTest
import support.all
import support.logIn
import support.tapOnScreen
import support.waitFor
import java.time.Duration

/** Job 35: the updates onboarding goes intro -> categories -> stores (the follows are saved) -> alerts -> loading, which ends it; Maybe later closes it. */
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
        // Continue waits for five follows: Beacon Books (already followed), Acme and three more picks.
        val done = screen.all().first { it.id == R.id.follow_stores_continue_button }
        val grid = screen.all().filterIsInstance<RecyclerView>().first()
        // The grid's next rows come into view as the user scrolls.
        listOf("Cobalt Electronics", "Evergreen Apparel", "Foxglove Books").forEachIndexed { i, store -> assertFalse(done.isEnabled); grid.scrollToPosition(2 + i); screen.tapOnScreen(store) }
        assertEquals(true, waitFor { done.isEnabled.takeIf { it } })
        assertEquals(setOf("s1", "s2", "s3", "s4", "s5"), waitFor { synchronized(Data) { Data.follows.toSet() }.takeIf { it.size == 5 } })
        // With the app's notifications off, the alerts step asks; Enable leads to the loading step, which ends the flow.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen.tapOnScreen("Continue")
        assertEquals(R.id.updates_onboarding_alerts, host.navController.currentDestination!!.id)
        screen.tapOnScreen("Enable")
        assertEquals(R.id.updates_onboarding_loading, host.navController.currentDestination!!.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
        assertEquals(3001, shadowOf(activity).resultCode)
    }

    @Test
    fun introMaybeLaterCloses() {
        val activity = Robolectric.buildActivity(UpdatesOnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.maybe_later_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
