/*
 * Function object that, when invoked, sends a LocalBroadcastManager broadcast with the app update
 * action, reaching receivers registered for it within this app process.
 */
package app.ui2

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixdabex.honeyandroid.HoneyApplication

public class AppUpdateBroadcastAction(
  private val application: HoneyApplication,
) : () -> Unit {
  // notifies in-app receivers of the app update action
  public override operator fun invoke() {
    LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(Intent(ACTION_APPUPDATE))
  }

  private companion object {
    public const val ACTION_APPUPDATE: String = "com.ixdabex.honeyandroid.APPUPDATE"
  }
}
