package support

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ixdabex.honeyandroid.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app's main screen and waits (main looper idled) until [check] answers non-null. */
fun <T> waitFor(tries: Int = 400, check: () -> T?): T? {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        runCatching(check).getOrNull()?.let { return it }
        Thread.sleep(50)
    }
    return null
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Navigates the explore tab to [destination] with [args], as the app's actions do; returns the fragment shown. */
fun MainActivity.open(destination: Int, args: Bundle): Fragment {
    exploreNavController.navigate(destination, args)
    return waitFor { findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null && exploreNavController.currentDestination?.id == destination } }!!
}
