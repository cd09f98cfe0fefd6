/*
 * Waits for a global layout in which the tooltip bubble has a screen position. It then traces a
 * rounded rectangle with an arrow aimed at the bubble's bounds rectangle and stores it as the
 * bubble's path. The bounds come in screen space and are turned into bubble-local coordinates by
 * subtracting the bubble's own screen offset. The listener removes itself after the first such
 * layout, so later layouts do not update the path.
 */
package com.paypal.uicomponents;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import app.format.DensityUtils;

/** Builds the tooltip bubble's outline path once the bubble has been laid out
 * at a position on screen, then stops listening. */
public final class ToolTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UiToolTip tooltip;

    public ToolTipLayoutListener(UiToolTip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public final void onGlobalLayout() {
        int[] coordinates = new int[2];
        UiToolTip toolTip = tooltip;
        toolTip.bubble.getLocationOnScreen(coordinates);
        int xOffset = coordinates[0];
        int yOffset = coordinates[1];

        // While both screen coordinates are 0 or below, nothing is built and the listener stays
        // registered for the next layout.
        if (xOffset > 0 || yOffset > 0) {
            // The corner radius is toolTipSpacing in dp converted to pixels and truncated to whole
            // pixels; a negative value is clamped to 0 below.
            float radius =
                    (float) ((int) DensityUtils.dpToPx(toolTip.toolTipSpacing, toolTip.getContext()));

            UiToolTip.ToolTipBubble toolTipBubble = toolTip.bubble;
            RectF rectF =
                    new RectF(0f, 0f, toolTip.bubble.getMeasuredWidth(), toolTip.bubble.getMeasuredHeight());

            Path path = new Path();
            Rect bounds = toolTipBubble.bounds;
            if (bounds != null) {
                float rTopLeft = radius < 0.0F ? 0.0F : radius;
                float rTopRight = radius < 0.0F ? 0.0F : radius;
                float rBottomRight = radius < 0.0F ? 0.0F : radius;
                float rBottomLeft = radius < 0.0F ? 0.0F : radius;
                // The rectangle is inset by the radius on every side, so the corner curves below
                // stay inside the measured bubble.
                float top = rectF.top + rTopLeft;
                float left = rectF.left + rTopRight;
                float right = rectF.right - rBottomRight;
                float bottom = rectF.bottom - rBottomLeft;

                // Leave room for the arrow on the side it points from
                int offset = toolTipBubble.position;
                // Position 0 puts the arrow on the right edge, 1 on the left, 2 on the bottom and
                // 3 on the top. That edge is moved inward by spareDimension.
                if (offset != 0) {
                    if (offset != 1) {
                        if (offset != 2) {
                            if (offset == 3) {
                                top += (float) UiToolTip.spareDimension;
                            }
                        } else {
                            bottom -= (float) UiToolTip.spareDimension;
                        }
                    } else {
                        left += (float) UiToolTip.spareDimension;
                    }
                } else {
                    right -= (float) UiToolTip.spareDimension;
                }

                // The arrow tip's x is the bounds centre in bubble coordinates plus 16 px in
                // layout mode 2 and 20 px otherwise. For example, a centre at 300 with the bubble
                // at x 100 gives 216 in mode 2 and 220 otherwise.
                float xPosition = UiToolTip.layoutMode == 2 ?
                        bounds.centerX() - xOffset
                        + 16 : bounds.centerX() - xOffset
                        + 20;
                // Side arrows use the bounds centre's y in bubble coordinates, with no extra
                // shift.
                float yPosition = bounds.centerY() - yOffset;

                // The outline runs clockwise: top edge, right, bottom, then left. Each corner is a
                // quadratic curve between points half a radius from the corner.
                path.moveTo(left + rTopLeft / 2.0F, top);
                if (toolTipBubble.position == 3) {
                    // A top arrow is a triangle with a base arrowWidth wide on the top edge and
                    // its tip arrowHeight above it at xPosition. The other sides use the same
                    // shape turned outward.
                    path.lineTo(xPosition - (float) toolTipBubble.arrowWidth / 2.0F, top);
                    path.lineTo(xPosition, top - (float) toolTipBubble.arrowHeight);
                    path.lineTo(xPosition + (float) toolTipBubble.arrowWidth / 2.0F, top);
                }

                path.lineTo(right - rTopRight / 2.0F, top);
                path.quadTo(right, top, right, top + rTopRight / 2.0F);
                if (toolTipBubble.position == 0) {
                    path.lineTo(right, yPosition - (float) toolTipBubble.arrowWidth / 2.0F);
                    path.lineTo(right + (float) toolTipBubble.arrowHeight, yPosition);
                    path.lineTo(right, yPosition + (float) toolTipBubble.arrowWidth / 2.0F);
                }

                path.lineTo(right, bottom - rBottomRight / 2.0F);
                path.quadTo(right, bottom, right - rBottomRight / 2.0F, bottom);
                if (toolTipBubble.position == 2) {
                    path.lineTo(xPosition + (float) toolTipBubble.arrowWidth / 2.0F, bottom);
                    path.lineTo(xPosition, bottom + (float) toolTipBubble.arrowHeight);
                    path.lineTo(xPosition - (float) toolTipBubble.arrowWidth / 2.0F, bottom);
                }

                path.lineTo(left + rBottomLeft / 2.0F, bottom);
                path.quadTo(left, bottom, left, bottom - rBottomLeft / 2.0F);
                if (toolTipBubble.position == 1) {
                    path.lineTo(left, yPosition + (float) toolTipBubble.arrowWidth / 2.0F);
                    path.lineTo(left - (float) toolTipBubble.arrowHeight, yPosition);
                    path.lineTo(left, yPosition - (float) toolTipBubble.arrowWidth / 2.0F);
                }

                path.lineTo(left, top + rTopLeft / 2.0F);
                path.quadTo(left, top, left + rTopLeft / 2.0F, top);
                path.close();
            }

            // The path is stored even when bounds is null, in which case it is empty.
            toolTipBubble.path = path;
            // Removal happens only after a positioned layout, so the path is built exactly once.
            toolTip.bubble.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
