package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager

/** Builds the intent that opens a link outside the app: mail links to a mail app, others to a browser. */
object IntentUtils {
    /** Null when no installed app handles the link. */
    @JvmStatic
    fun resolveIntent(context: Context?, fragmentManager: FragmentManager, uri: Uri): Intent? {
        val intent = if (uri.scheme == "mailto") Intent(Intent.ACTION_SENDTO, uri) else Intent(Intent.ACTION_VIEW, uri)
        return intent.takeIf { context != null && it.resolveActivity(context.packageManager) != null }
    }
}
