/*
 * Resolves text by priority: preset text, else a theme attribute or resource ID formatted with
 * whichever arguments are set.
 */
package app.text

import android.content.Context
import android.util.TypedValue

data class StringResourceModel(
    val resourceId: Int,
    val param1: String? = null,
    val param2: String? = null,
    val paramResourceId: Int? = null,
    val html: Boolean = false,
    val text: String? = null,
    val goldGlyph: Boolean = false,
    val attributeId: Int = 0,
) : TextResource {

    /** The form without a parameter resource or gold glyph. */
    constructor(resourceId: Int, param1: String?, param2: String?, html: Boolean, text: String?, attributeId: Int) :
        this(resourceId, param1, param2, null, html, text, false, attributeId)

    override fun resolve(context: Context): String {
        val presetText = text
        // Preset text wins outright, ignoring the resource, attribute and parameters.
        if (presetText != null) {
            return presetText
        }
        val resId = when {
            attributeId != 0 ->
                TypedValue().apply {
                    context.theme.resolveAttribute(attributeId, this, true)
                }.resourceId
            else -> resourceId
        }
        return when {
            // Zero, as when the attribute yields no resource, gives an empty string instead of a
            // lookup.
            resId == 0 -> ""
            // Order matters: param2 is used only with param1, and paramResourceId only when param1
            // is null, e.g. param1 alone with paramResourceId formats only param1.
            param1 != null && param2 != null ->
                context.resources.getString(resId, param1, param2)
            param1 != null ->
                context.resources.getString(resId, param1)
            paramResourceId != null ->
                context.resources.getString(resId, context.resources.getString(paramResourceId))
            else ->
                context.resources.getString(resId)
        }
    }
}
