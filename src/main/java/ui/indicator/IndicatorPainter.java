/*
 * Paints one indicator dot per call from the indicator attributes. The constructor builds ten
 * drawers over one anti-aliased fill Paint and the same Indicator. draw reads radius, stroke
 * width, scale factor, colors and selected position through the scale drawer's attributes. Callers
 * set selectedPosition, centerX and centerY before each draw, since draw reads them from fields.
 */
package ui.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.type.ColorDrawer;
import com.rd.draw.drawer.type.BasicDrawer;
import com.rd.draw.drawer.type.DropDrawer;
import com.rd.draw.drawer.type.FillDrawer;
import com.rd.draw.drawer.type.ScaleDownDrawer;
import com.rd.draw.drawer.type.ScaleDrawer;
import com.rd.draw.drawer.type.SlideDrawer;
import drawer.StrokeDrawer;
import com.rd.draw.drawer.type.ThinWormDrawer;
import com.rd.draw.drawer.type.WormDrawer;

public final class IndicatorPainter {
    public final ScaleDrawer scaleDrawer;

    public final FillDrawer fillDrawer;

    public final SlideDrawer slideDrawer;

    public final ColorDrawer colorDrawer;

    public final StrokeDrawer strokeDrawer;

    public final DropDrawer dropDrawer;

    public final WormDrawer wormDrawer;

    public final ScaleDownDrawer scaleDownDrawer;

    public final ThinWormDrawer thinWormDrawer;

    public final BasicDrawer dotDrawer;

    /**
     * The position of the dot being painted; draw compares it with the attributes'
     * selectedPosition to pick the color.
     */
    public int selectedPosition;

    /**
     * The center of that dot in canvas coordinates, written by the caller before draw.
     */
    public int centerX;

    public int centerY;

    public IndicatorPainter(Indicator attributes) {
        Paint paint = new Paint();
        // Fill style and anti-aliasing are set once, before this Paint is handed to every drawer.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        scaleDrawer = new ScaleDrawer(paint, attributes);
        dotDrawer = new BasicDrawer(paint, attributes);
        strokeDrawer = new StrokeDrawer(paint, attributes);
        slideDrawer = new SlideDrawer(paint, attributes);
        wormDrawer = new WormDrawer(paint, attributes);
        scaleDownDrawer = new ScaleDownDrawer(paint, attributes);
        fillDrawer = new FillDrawer(paint, attributes);
        thinWormDrawer = new ThinWormDrawer(paint, attributes);
        colorDrawer = new ColorDrawer(paint, attributes);
        dropDrawer = new DropDrawer(paint, attributes);
    }

    public final void draw(Canvas canvas, boolean isRtl) {
        BasicDrawer dot = dotDrawer;
        if (dot == null) {
            return;
        }
        int selectedPosition = this.selectedPosition;
        int centerX = this.centerX;
        int centerY = this.centerY;
        ScaleDrawer drawer = scaleDrawer;
        // Dimensions and colors always come from the scale drawer's attributes, whichever
        // animation type is configured.
        Indicator config = (Indicator) drawer.attributes;
        float radiusPx = config.radius;
        int strokeWidthPx = config.strokeWidth;
        float scaleFactor = config.scaleFactor;
        int unselectedColor = config.unselectedColor;
        int selectedColor = config.selectedColor;
        int selectedPosition2 = config.selectedPosition;
        AnimationType font = config.getAnimationType();
        // Example: with radius 6 and scaleFactor 1.5, SCALE with isRtl false, or SCALE_DOWN with
        // isRtl true, draws radius 9; every other combination keeps 6.
        if (((font == AnimationType.SCALE) && (!isRtl)) || ((font == AnimationType.SCALE_DOWN) && isRtl)) {
            radiusPx *= scaleFactor;
        }
        // A dot whose position matches the configured selected position takes selectedColor.
        // A non-matching dot keeps unselectedColor.
        if (selectedPosition == selectedPosition2) {
            unselectedColor = selectedColor;
        }
        // The fill animation outlines non-matching dots with the stroke paint.
        Paint paint;
        if (font == AnimationType.FILL && selectedPosition != selectedPosition2) {
            paint = drawer.strokePaint;
            // The stroke width is applied on each such call, so it follows the current attributes.
            paint.setStrokeWidth(strokeWidthPx);
        } else {
            paint = (Paint) drawer.paint;
        }
        // The color is set on every call, so a paint reused across dots never carries the previous
        // dot's color.
        paint.setColor(unselectedColor);
        // With the stroke paint, half the stroke width falls outside radiusPx, because a stroke is
        // centered on the circle's edge.
        canvas.drawCircle((float) centerX, (float) centerY, radiusPx, paint);
    }
}
