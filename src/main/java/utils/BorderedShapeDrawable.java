/*
 * Draws its Shape with two private anti-aliased paints set up once in the constructor: the fill
 * first, then a stroke outline on top of it. The Paint that ShapeDrawable hands to onDraw goes
 * unused.
 */
package utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A shape filled with one colour and outlined with another; a border width of 0 draws no outline.
 */
public class BorderedShapeDrawable extends ShapeDrawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderedShapeDrawable(Shape shape, int fillColor, int borderColor, int borderWidth) {
        super(shape);
        fillPaint.setColor(fillColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        shape.draw(canvas, fillPaint);
        // A stroke width of 0 would draw a hairline, so the outline is skipped instead.
        if (borderPaint.getStrokeWidth() > 0) {
            shape.draw(canvas, borderPaint);
        }
    }
}
