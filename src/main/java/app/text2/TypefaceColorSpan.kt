/*
 * Text span that applies one typeface and one color to text, both when it is measured and when it
 * is drawn.
 */
package app.text2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceColorSpan(
    val typeface: Typeface,
    val color: Int
) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint?) {
        // Draw state can arrive null; then nothing is changed.
        ds ?: return

        ds.typeface = typeface
        ds.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        textPaint.color = color
    }

}
