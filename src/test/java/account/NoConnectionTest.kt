/*
 * Checks NoConnectionActivity's refresh button against ConnectivityListener's connectionState
 * value. It also checks that startMain leads to that screen only while the ConnectivityManager
 * shadow reports no internet capability for the active network.
 */
package account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity
import listeners.ConnectivityListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import support.AppTest
import support.startMain

/** Job 9: the no-connection screen stays until the connection is back, then refresh closes it. */
@RunWith(RobolectricTestRunner::class)
class NoConnectionTest : AppTest() {
    @Test
    fun refreshClosesOnlyOnceOnline() {
        val activity = Robolectric.buildActivity(NoConnectionActivity::class.java).setup().get()
        val refresh = activity.findViewById<View>(R.id.refresh_button)!!
        // The state is set after the activity is built, so refresh depends on the value at the
        // time of the click.
        ConnectivityListener.connectionState.value = false
        refresh.performClick()
        assertFalse(activity.isFinishing)
        ConnectivityListener.connectionState.value = true
        refresh.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainScreenOpensItOnlyWhileOffline() {
        // Drains every activity started by a fresh MainActivity, one per call, and reports whether
        // any of them was NoConnectionActivity.
        fun opened() = startMain().let { main -> generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == NoConnectionActivity::class.java.name } }
        assertTrue(opened())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Giving the active network the internet capability is what makes the second start see a
        // connection.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        assertFalse(opened())
    }
}
