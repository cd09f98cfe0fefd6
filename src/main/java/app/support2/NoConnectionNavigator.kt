/*
 * Starts the no-connection screen as a new activity, launched from the activity passed in.
 */
package app.support2

import android.app.Activity
import android.content.Intent
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity

object NoConnectionNavigator {
    @JvmStatic
    fun openNoConnection(activity: Activity) {
        activity.startActivity(Intent(activity, NoConnectionActivity::class.java))
    }
}
