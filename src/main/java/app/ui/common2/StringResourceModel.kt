/*
 * Describes text for a view as a string resource id with optional format arguments, a literal
 * text, an HTML flag, a decoration and a gold-glyph flag.
 */
package app.ui.common2

import android.content.Context
import androidx.annotation.StringRes

data class StringResourceModel(
    @StringRes val resourceId: Int,
    val param1: String? = null,
    val param2: String? = null,
    @StringRes val paramResourceId: Int? = null,
    val html: Boolean = false,
    val text: String? = null,
    val style: TextDecoration? = null,
    val goldGlyph: Boolean = false
) {
    /**
     * Priority runs literal text, then id 0 as empty, then two arguments, one argument, a resource
     * argument, and finally none; html, style and goldGlyph are ignored here.
     */
    fun resolveText(context: Context): String = when {
        text != null -> text
        resourceId == 0 -> ""
        param1 != null && param2 != null -> context.resources.getString(resourceId, param1, param2)
        param1 != null -> context.resources.getString(resourceId, param1)
        paramResourceId != null -> context.resources.getString(resourceId, context.resources.getString(paramResourceId))
        else -> context.resources.getString(resourceId)
    }
}
