/*
 * Serves Html image sources by treating each source as the name of a drawable resource in the
 * app's own package.
 */
package htmlimage

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.res.ResourcesCompat

class ResourceImageGetter(
    private val context: Context
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        // Null or empty names give no image.
        return if (source.isNullOrEmpty()) {
            null
        } else {
            try {
                val resId = context.resources.getIdentifier(
                    source, "drawable", context.packageName)

                // getIdentifier returns 0 when no drawable has that name; the bounds are set
                // because a drawable's bounds default to empty.
                if (resId == 0) null else context.resources.let {
                    ResourcesCompat.getDrawable(it, resId, null)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }
            }
            catch (t: Throwable) {
                // Any failure while resolving or loading yields no image.
                null
            }
        }
    }
}
