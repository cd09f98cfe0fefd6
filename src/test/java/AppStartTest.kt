import analytics.SdataTracker
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.repository.UserPreferences
import app.repository.UserRepository
import com.ixdabex.honeyandroid.HoneyApplication
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.SplashActivity
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer
import support.AppTest
import support.waitFor

/** The app starts: HoneyApplication (Koin with the app modules), the launcher SplashActivity, then MainActivity on the explore tab. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun honeyApplicationStartsKoin() {
        assertTrue(RuntimeEnvironment.getApplication() is HoneyApplication)
        GlobalContext.get().get<UserRepository>()
    }

    @Test
    fun splashOpensMainActivityOnTheExploreTab() {
        // Job 1: a first run goes to the onboarding; once it is completed the splash screen opens MainActivity.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        // The first start sends AppInstall.
        uploaded("app000101")
        // Robolectric installs no androidx.startup provider, so ProcessLifecycleOwner reports nothing: the app's observer gets the start's ON_START.
        (RuntimeEnvironment.getApplication() as HoneyApplication).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        // Started again before the onboarding is completed, it goes to the onboarding again.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        GlobalContext.get().get<UserPreferences>().markOnboardingComplete()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Job 2: the explore tab shows, its graph takes the store deep link, and the tabs switch.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.explore_tab, main.selectedTab)
        assertTrue(main.findNavHostFragment()!!.navController.graph.hasDeepLink(Uri.parse("savehoney://store/42")))
        main.selectTab(R.id.profile_tab)
        assertEquals(R.id.profile_tab, main.selectedTab)
    }

    @Test
    fun splashSendsALinkedFirstRunStraightToMain() {
        val link = Intent().putExtra("deeplink", "savehoney://store/s1")
        val next = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("savehoney://store/s1", next.getStringExtra("deeplink"))
    }

    // The events of one start, as the events API receives them.
    private fun uploaded(code: String): Map<*, *> = waitFor {
        // AppOpen goes through the sent cache, the other events through the event queue.
        SdataTracker.instance.networkSDataRepository.sendCachedEvents()
        runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
        synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }.firstOrNull { it["code"] == code }
    }!!

    @Test
    fun theInstallIdStaysTheSame() {
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The app-open's install id is the one the app keeps (and gave the feature monitors at the start).
        assertEquals(GlobalContext.get().get<UserPreferences>().getMobileInstallId(), uploaded("app000102")["device_id"])
    }
}
