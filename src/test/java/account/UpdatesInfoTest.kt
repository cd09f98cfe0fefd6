package account

import android.os.Looper
import app.adapter.DelegateAdapter
import java.time.Duration
import app.repository.UserRepository
import app.ui.placeholder.PlaceholderItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.startMain
import support.tab
import support.waitFor

/** Jobs 34, 35: the updates tab's info button opens the updates onboarding for signed-in users only; signed out, the feed is its placeholder. */
@RunWith(RobolectricTestRunner::class)
class UpdatesInfoTest : AppTest() {
    private fun started(updates: AllaTraFragment): List<String?> {
        updates.binding.infoButton.performClick()
        return generateSequence { shadowOf(updates.requireActivity()).nextStartedActivity }.map { it.component?.className }.toList()
    }

    @Test
    fun signedOutGetsPlaceholderAndNoOnboarding() {
        val updates = startMain().tab<AllaTraFragment>(R.id.updates_tab)
        // The view model debounces its sources on the main looper's clock.
        val items = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (updates.binding.recyclerView.adapter as DelegateAdapter).items.toList().takeIf { it.isNotEmpty() } }!!
        assertTrue(items.single() is PlaceholderItem)
        assertTrue(UpdatesOnboardingActivity::class.java.name !in started(updates))
    }

    @Test
    fun signedInInfoOpensOnboarding() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val updates = startMain().tab<AllaTraFragment>(R.id.updates_tab)
        assertTrue(UpdatesOnboardingActivity::class.java.name in started(updates))
    }
}
