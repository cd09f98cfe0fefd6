package core

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.BuildConfig
import com.ixdabex.honeyandroid.HoneyApplication
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.appupdates.ForcedUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.all

/** Job 8: on coming to the foreground the app fetches remote config and broadcasts APPUPDATE; a newer minimum version opens ForcedUpdateActivity. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest : AppTest() {
    companion object {
        // A process singleton: tests share one process, so this test's application gets its own.
        @BeforeClass @JvmStatic
        fun freshBroadcastManagerForClass() = LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    // Each test's application registers its receiver with a broadcast manager of its own.
    @After
    fun freshBroadcastManager() = LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)

    @Test
    fun olderVersionOpensForcedUpdate() {
        val app = RuntimeEnvironment.getApplication() as HoneyApplication
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("minimumAppVersion" to "99.0.0"))
        // Robolectric installs no androidx.startup provider, so ProcessLifecycleOwner reports nothing: the app's observer gets ON_START.
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ForcedUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun currentVersionIsNotForced() {
        val app = RuntimeEnvironment.getApplication() as HoneyApplication
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("minimumAppVersion" to BuildConfig.VERSION_NAME))
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ForcedUpdateActivity::class.java.name })
    }

    @Test
    fun updateButtonOpensTheStoreListing() {
        val screen = Robolectric.buildActivity(ForcedUpdateActivity::class.java).setup().get()
        // The purple bar's title "Shop" reads in white.
        assertEquals(Color.WHITE, screen.window.decorView.all().filterIsInstance<TextView>().first { it.text.toString() == "Shop" }.currentTextColor)
        screen.findViewById<View>(R.id.button_goto_playstore)!!.performClick()
        assertEquals(Uri.parse("market://details?id=${screen.packageName}"), shadowOf(screen).nextStartedActivity.data)
    }
}
