/*
 * Options for a view's compound drawables, given per side as resource ids or Drawable objects,
 * plus padding, size and tint settings.
 */
package app.veldato

import android.graphics.drawable.Drawable

data class VeldaToViewParams(
    var drawableLeftRes: Int? = null,
    var drawableRightRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,
    var drawableLeft: Drawable? = null,
    var drawableRight: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    val compoundDrawablePadding: Int? = null,
    val iconSize: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int? = null,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null
)
