package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A MetricAffectingSpan that changes the typeface and the color for a span of text.
 */
class TypefaceColorSpan(val typeface: Typeface, val color: Int) : MetricAffectingSpan() {
    /**
     * A null paint is ignored here, while updateMeasureState requires a non-null paint.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            paint.typeface = typeface;
            paint.color = color;
        }
    }

    /**
     * The typeface is set while measuring too, so measured widths match the drawn text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface;
        textPaint.color = color;
    }
}
