/*
 * Resolves an HTML image source as a drawable resource name in the app package, for Html text
 * rendering.
 */
package app.html2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.res.ResourcesCompat
import logging.Logger2

class HtmlDrawableGetter(
    private val context: Context
) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? {
        if (source.isNullOrEmpty()) return null
        return try {
            // getIdentifier returns 0 when no drawable has that name, and takeIf turns that into
            // null.
            context.resources
                .getIdentifier(source, "drawable", context.packageName)
                .takeIf { it != 0 }?.let { drawableResId ->
                    ResourcesCompat.getDrawable(context.resources, drawableResId, null)?.apply {
                        // Html needs bounds set to size the image; intrinsic size leaves it
                        // unscaled.
                        setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                    }
                }
        } catch (t: Throwable) {
            Logger2.logError(t)
            null
        }
    }
}
