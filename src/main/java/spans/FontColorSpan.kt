/*
 * Sets the typeface when text is measured and drawn, but the colour only when drawing, since
 * colour does not change text width.
 */
package spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its characters in [typeface] and [color]. */
class FontColorSpan(private val typeface: Typeface, private val color: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
