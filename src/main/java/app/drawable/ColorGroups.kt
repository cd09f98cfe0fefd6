package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.Shape

/** A shape filled with a background colour, with initials drawn centred on it. The shape is a copy of the builder's (which every placeholder shares), so it is sized to this drawable's bounds, not to the last placeholder's. */
class ColorGroups(builder: Builder) : ShapeDrawable(builder.shape.clone()) {

    private val text = builder.text
    private val initialsEnabled = builder.initialsEnabled
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        typeface = builder.typeface
        isFakeBoldText = builder.bold
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.bgColor
        // No intrinsic size (-1), so the shape fills its view: an ImageView draws nothing of a 0-sized drawable.
        intrinsicWidth = -1
        intrinsicHeight = -1
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!initialsEnabled || text.isEmpty()) return
        val r = bounds
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    class Builder {
        var initialsEnabled = true
        var textColor = Color.WHITE
        var typeface: Typeface = Typeface.DEFAULT
        var shape: Shape = OvalShape()
        var bgColor = Color.GRAY
        var text = ""
        var bold = false

        fun build(bgColor: Int, text: String): ColorGroups {
            this.bgColor = bgColor
            this.text = text
            return ColorGroups(this)
        }
    }
}
