package lk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.BuildConfig
import com.ixdabex.honeyandroid.ui.appupdates.ForcedUpdateActivity
import semver.Version

/**
 * Receives the app-update action sent after each remote-config fetch and opens the forced-update
 * screen while this version is older than the configured minimum.
 */
class AppUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val minimum = FirebaseRemoteConfig.getInstance().getString("minimumAppVersion")
        if (minimum.isBlank() || toVersion(BuildConfig.VERSION_NAME) >= toVersion(minimum)) return
        context.startActivity(Intent(context, ForcedUpdateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun toVersion(name: String): Version {
        val parts = name.substringBefore('-').split('.') + listOf("0", "0")
        return Version(parts[0], parts[1], parts[2], emptyList(), emptyList())
    }
}
