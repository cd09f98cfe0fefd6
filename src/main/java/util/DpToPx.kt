/*
 * Converts an Int of density pixels to whole pixels through DensityUtils.
 */
package util

import app.format.DensityUtils

val Int.dpToPx: Int get() = DensityUtils.dpToPx(this)
