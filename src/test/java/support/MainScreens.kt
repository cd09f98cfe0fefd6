package support

import android.os.Looper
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
