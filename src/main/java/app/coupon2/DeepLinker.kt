package app.coupon2

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a savings link from the in-app browser; source, page and element name the tap for the caller. */
object DeepLinker {
    fun eco2(context: Context, source: String, url: String?, page: String, element: String) {
        url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
