/*
 * Draws a single solid or dotted line through the centre of a LinearLayoutCompat, either
 * vertically or horizontally. The constructor reads the stroke width, colour, orientation and type
 * from the UiDivider attributes and builds the Paint through configurePaint. The setters rebuild
 * that Paint or store the new orientation, then invalidate or request layout so onDraw picks up
 * the change.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixdabex.honeyandroid.R;

import app.format.DensityUtils;

public class UiDivider extends LinearLayoutCompat {
    public Paint dividerPaint;
    /**
     * onDraw reads this field, which the overridden setOrientation updates.
     */
    public int orientation = VERTICAL;
    public int dividerStrokeWidth = 1;
    public int dividerColor = 0xFF000000;
    public int dividerType;

    public UiDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; clearing this flag lets the line be drawn.
        setWillNotDraw(false);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UiDivider,
                R.style.UiDividerPrimary, R.style.UiDividerPrimary);

        // getLayoutDimension returns raw pixels, or the negative MATCH_PARENT or WRAP_CONTENT
        // constant when one of those is given.
        dividerStrokeWidth = a.getLayoutDimension(3, 1);
        dividerColor = a.getColor(0, 0xFF000000);
        setMinimumHeight(a.getLayoutDimension(3, 1));
        setMinimumWidth(a.getLayoutDimension(3, 1));
        orientation = a.getInt(1, HORIZONTAL);
        dividerType = a.getInt(2, 1);
        configurePaint(dividerType, dividerStrokeWidth, dividerColor);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        a.recycle();
    }

    /**
     * Builds a new Paint on each call. Type 0 gives dashes as long as the stroke with gaps three
     * times as long, so width 2 gives 2 on and 6 off; any other type draws a solid line.
     */
    public final void configurePaint(int dividerType, int dividerStrokeWidth, int dividerColor) {
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerStrokeWidth);
        dividerPaint.setStyle(Paint.Style.STROKE);
        if (dividerType == 0) { // Dotted
            DashPathEffect pe = new DashPathEffect(new float[]{dividerStrokeWidth, 3 * dividerStrokeWidth}, 0);
            dividerPaint.setPathEffect(pe);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs through the centre, so half of the stroke extends to each side of the
        // midpoint.
        if (orientation == VERTICAL) {
            canvas.drawLine((float)getWidth() / 2, 0, (float)getWidth() / 2, getHeight(), dividerPaint);
        } else {
            canvas.drawLine(0, (float) getHeight() /2, getWidth(), (float) getHeight() /2, dividerPaint);
        }
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        configurePaint(dividerType, dividerStrokeWidth, dividerColor);
        invalidate();
    }

    public void setDividerStrokeWidth(int dividerStrokeWidth) {
        // Takes dp and stores pixels, whereas the constructor stores the attribute's pixel value
        // directly.
        this.dividerStrokeWidth = (int) DensityUtils.dpToPx(dividerStrokeWidth, this.getContext());
        configurePaint(dividerType, this.dividerStrokeWidth, dividerColor);
        invalidate();
    }

    public void setDividerType(int dividerType) {
        // Only 0 (dotted) and 1 (solid) are accepted; other values, and values equal to the
        // current type, are ignored.
        if (this.dividerType != dividerType && (dividerType == 0 || dividerType == 1)) {
            this.dividerType = dividerType;
            configurePaint(dividerType, dividerStrokeWidth, dividerColor);
            invalidate();
        }
    }
    @Override
    public void setOrientation(int orientation) {
        // The value is stored only when it differs and the current orientation is VERTICAL or
        // HORIZONTAL; super.setOrientation is not called, so only onDraw sees the change.
        if (this.orientation != orientation && (this.orientation == VERTICAL || this.orientation == HORIZONTAL)) {
            this.orientation = orientation;
            requestLayout();
        }
    }
}
