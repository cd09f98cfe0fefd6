/*
 * Text span that sets one typeface during both measuring and drawing, leaving color and other
 * paint settings as they were.
 */
package app.text2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint?) {
        // A null paint is skipped.
        ds ?: return
        ds.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
