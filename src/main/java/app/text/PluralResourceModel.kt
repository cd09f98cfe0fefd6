/*
 * Resolves a quantity string, taking the resource from a theme attribute when one is set.
 */
package app.text

import android.content.Context
import android.util.TypedValue

data class PluralResourceModel(
    val resourceId: Int,
    val attributeId: Int,
    val param1: Int,
) : TextResource {

    override fun resolve(context: Context): String {
        val resId = when {
            attributeId != 0 ->
                TypedValue().apply {
                    context.theme.resolveAttribute(attributeId, this, true)
                }.resourceId
            else -> resourceId
        }

        // param1 both selects the plural form and fills the format argument, e.g. 3 prints 3.
        return context.resources.getQuantityString(resId, param1, param1)
    }
}
