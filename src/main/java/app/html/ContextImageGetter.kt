/*
 * Treats an Html image source as a drawable resource name in the app's package and returns that
 * drawable sized to its intrinsic dimensions. Null, empty or unknown names return null, and any
 * thrown error is logged and also returns null.
 */
package app.html

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import logging.Logger2

internal class ContextImageGetter(private val context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        return try {
            source?.let {
                if (it.isEmpty()) return null

                val id = context.resources.getIdentifier(it, "drawable", context.packageName)
                if (id == 0) return null

                val drawable = context.resources.getDrawable(id, null)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            }
        } catch (t: Throwable) {
            Logger2.logException(t)
            null
        }
    }
}
