/*
 * Pairs a plurals resource id with one integer parameter.
 */
package app.ui.common2

import androidx.annotation.PluralsRes

data class PluralResourceModel(@PluralsRes val resourceId: Int, val param1: Int)
