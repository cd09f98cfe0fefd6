/*
 * Builds a tappable help icon inside a touch-target frame from styled attributes, and defines
 * ToolTipBubble, a view that lays out tooltip text with an optional icon and paints a filled path
 * beneath its children. applyAttributes reads every setting from the UiToolTip styleable, rebuilds
 * the icon views and attaches a ToolTipClickListener; the constructor and setStyle both route
 * through it. Several settings live in static fields, so they are shared by all instances and
 * whichever tooltip was styled last sets them for every bubble built afterwards. One static
 * PopupWindow is shared process-wide, and restyling dismisses it if it is showing.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixdabex.honeyandroid.R;

import app.ui.ToolTipClickListener;

public class UiToolTip extends LinearLayoutCompat {

    /**
     * Single popup shared by all tooltips; applyAttributes calls isShowing on it, so it must exist
     * before any instance is styled.
     */
    public static PopupWindow popupWindow;
    public static int iconSizeUnused;
    /**
     * Static and read by every ToolTipBubble constructor, so a bubble takes the value set by the
     * most recently styled tooltip.
     */
    public static int textAppearanceStyle;
    /**
     * Bottom text padding a bubble uses when textSpacingMode is 2 and its icon has no drawable.
     */
    public static int textBottomSpacing;
    public static int textSpacingMode;
    public ToolTipBubble bubble;
    public int dark;
    public int light;
    public int captionHelper;
    public int cornerOverride;
    public int cornerRadius;
    public String description;
    public boolean caretWidth;
    public int caretHeight;
    public TypedArray typedArray;
    public int caretOffset;
    public int caretOffsetV2;
    public int strokeColor;
    public int strokeWidth;
    public String message;
    public boolean useRtl;
    public int offsetRight;
    public int overrideCaretOffset;
    /**
     * Starts empty; applyAttributes keeps it unless the style supplies index 1, and it seeds
     * description and message when those are absent.
     */
    public String tooltipMessageText = "";
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int caretTop;
    public int toolTipViewIcon;
    public int toolTipViewIconGravity;
    public LinearLayoutCompat toolTipIconLayout;
    public ImageView helpIcon;
    public int foreground;
    public int tooltipIcon;
    public int touchTarget;
    public int unselectedTextStyle;
    public int shuffled;
    public int iconSize;
    public int toolTipMaxWidth;

    /**
     * Styles from the XML attributes with UiToolTip_QuestionMark as the default style.
     */
    public UiToolTip(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        applyAttributes(attributeSet, R.style.UiToolTip_QuestionMark);
    }

    /**
     * Clears children first so that a second call through setStyle rebuilds the icon frame instead
     * of adding another one beside it.
     */
    public final void applyAttributes(AttributeSet attributeSet, int i) {
        removeAllViews();
        // The style id is passed both as default style attribute and as default style resource.
        typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.UiToolTip, i, i);
        this.toolTipIconLayout = new LinearLayoutCompat(getContext());
        addView(this.toolTipIconLayout);
        this.toolTipIconLayout.setGravity(17);
        this.helpIcon = new ImageView(getContext());
        this.toolTipIconLayout.addView(this.helpIcon);

        // Indices are positions within the UiToolTip styleable; each second argument is the value
        // returned when that attribute is absent.
        strokeColor = typedArray.getColor(3, R.attr.ui_tooltip_border_color);
        cornerRadius = typedArray.getLayoutDimension(5, R.attr.ui_tooltip_border_width);
        strokeWidth = typedArray.getLayoutDimension(4, R.attr.ui_tooltip_border_radius);

        light = typedArray.getColor(2, R.attr.ui_tooltip_background_color);
        paddingLeft = typedArray.getLayoutDimension(25, R.attr.ui_tooltip_background_space_left);
        paddingTop = typedArray.getLayoutDimension(27, R.attr.ui_tooltip_background_space_top);
        paddingBottom = typedArray.getLayoutDimension(24, R.attr.ui_tooltip_background_space_bottom);

        paddingRight = typedArray.getLayoutDimension(26, R.attr.ui_tooltip_background_space_right);
        captionHelper = typedArray.getLayoutDimension(23, R.attr.uiToolTipSpaceBetweenIconAndText);
        dark = typedArray.getDimensionPixelSize(8, R.attr.ui_tooltip_caret_width);
        caretTop = typedArray.getDimensionPixelSize(7, R.attr.ui_tooltip_caret_height);

        caretOffset = typedArray.getLayoutDimension(6, R.attr.ui_tooltip_caret_offset);
        caretOffsetV2 = typedArray.getLayoutDimension(18, R.attr.ui_tooltip_caret_offset);
        tooltipIcon = typedArray.getResourceId(28, R.drawable.ui_question_alt);
        foreground = typedArray.getColor(9, R.attr.ui_tooltip_trigger_color);

        // Missing or empty text keeps the current message, so a later setStyle call preserves text
        // set earlier.
        tooltipMessageText = TextUtils.isEmpty(typedArray.getString(1)) ? tooltipMessageText : typedArray.getString(1);

        unselectedTextStyle = typedArray.getColor(30, R.attr.ui_tooltip_text_color);
        iconSize = typedArray.getLayoutDimension(14, R.attr.ui_size_xs);
        touchTarget = typedArray.getLayoutDimension(16, R.attr.ui_tooltip_trigger_target_width);

        shuffled = typedArray.getColor(19, R.attr.ui_color_grey_300);
        cornerOverride = typedArray.getDimensionPixelSize(20, R.attr.ui_border_width_none);
        overrideCaretOffset = typedArray.getDimensionPixelSize(21, R.attr.ui_tooltip_caret_offset);

        // Description and message each fall back to the tooltip text when their attribute is
        // empty; message becomes the initial content description and description replaces it in
        // updateAccessibility.
        description = TextUtils.isEmpty(typedArray.getString(11)) ? tooltipMessageText : typedArray.getString(11);
        message = TextUtils.isEmpty(typedArray.getString(12)) ? tooltipMessageText : typedArray.getString(12);
        toolTipMaxWidth = typedArray.getDimensionPixelSize(17, R.attr.ui_tooltip_width_max);
        caretWidth = typedArray.getBoolean(22, true);
        toolTipViewIcon = typedArray.getResourceId(15, 0);
        toolTipViewIconGravity = typedArray.getInt(13, 0);
        textAppearanceStyle = typedArray.getResourceId(29, R.style.UiCaption);

        textBottomSpacing = typedArray.getLayoutDimension(31, R.attr.ui_spacing_xl_2);
        textSpacingMode = typedArray.getInt(32, 1);
        setToolTipMessage(tooltipMessageText);
        useRtl = getContext().getResources().getBoolean(R.bool.rtl_enabled);
        // The frame is sized to the touch target and the icon to iconSize, so the tappable area
        // can be larger than the visible icon.
        LinearLayoutCompat.LayoutParams targetParams = new LinearLayoutCompat.LayoutParams(touchTarget, touchTarget);
        LinearLayoutCompat.LayoutParams iconParams = new LinearLayoutCompat.LayoutParams(iconSize, iconSize);
        helpIcon.setLayoutParams(iconParams);
        helpIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        helpIcon.setImageTintList(ColorStateList.valueOf(foreground));
        helpIcon.setImageResource(tooltipIcon);
        toolTipIconLayout.setLayoutParams(targetParams);
        toolTipIconLayout.setFocusable(true);
        // Restyling while the shared popup is up closes it; only when no popup is showing does the
        // frame get the message as its content description.
        if (UiToolTip.popupWindow.isShowing()) {
            UiToolTip.popupWindow.dismiss();
        } else {
            toolTipIconLayout.setContentDescription(message);
        }
        // Each call attaches a new listener, replacing the one from any earlier call.
        toolTipIconLayout.setOnClickListener(new ToolTipClickListener(this));
        // Recycled last because every read above must finish first; the array cannot be read after
        // this.
        typedArray.recycle();
    }

    public View getToolTipIconLayout() {
        return toolTipIconLayout;
    }

    /**
     * Speaks the text through an announcement event; nothing is sent when the service lookup
     * returns null.
     */
    private void setToolTipAccessibilityDelegate(String message) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
        accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        accessibilityEvent.setAction(AccessibilityNodeInfo.ACTION_FOCUS);
        accessibilityEvent.getText().add(message);
        if (accessibilityManager != null) {
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    /**
     * Restyles with no XML attributes, so only the given style and the theme supply values, while
     * text set earlier survives.
     */
    public void setStyle(int i) {
        applyAttributes(null, i);
    }

    public void setToolTipMessage(String message) {
        this.tooltipMessageText = message;
    }

    /**
     * Only stores the value; the current views are not rebuilt.
     */
    public void setToolTipViewIcon(int i) {
        this.toolTipViewIcon = i;
    }

    /**
     * Only stores the value; the current views are not rebuilt.
     */
    public void setToolTipViewIconGravity(int i) {
        this.toolTipViewIconGravity = i;
    }

    /**
     * Stores the direction in caretHeight and does not call super, so this call leaves the view's
     * own layout direction unchanged.
     */
    @Override
    public void setLayoutDirection(int i) {
        this.caretHeight = i;
    }

    /**
     * Announces the current tooltip text, then switches the frame's content description to
     * description; an exception ends the call, so a failed announcement also skips the description
     * update.
     */
    public static void updateAccessibility(UiToolTip uiToolTip) {
        try {
            uiToolTip.setToolTipAccessibilityDelegate(uiToolTip.tooltipMessageText);
            uiToolTip.toolTipIconLayout.setContentDescription(uiToolTip.description);
        } catch (Exception e) {
            // the announcement is best effort; failures are ignored
        }
    }

    static {
        // Runs at class load, before any instance is constructed, which the isShowing check in
        // applyAttributes depends on.
        popupWindow = new PopupWindow();
    }

    /**
     * Stacks the text and an optional icon row by gravity, then paints a fill and an optional
     * border along path under its children once a path has been assigned.
     */
    public static final class ToolTipBubble extends LinearLayout {
        public int margin;
        public int arrowWidth;
        public int arrowHeight;
        public final AppCompatTextView bubbleText;
        public int bubbleColor;
        public int cornerRadius;
        public Path path;
        public Paint borderPaint;
        public int shadowColor;
        public float shadowDx;
        public float shadowDy;
        public boolean withShadow;
        public int position;
        public Rect rect;
        public final int paddingLeft;
        public final int paddingTop;
        public final int paddingRight;
        public int paddingBottom;

        public ToolTipBubble(Context context, int iconRes, int iconGravity, int left, int top, int right, int bottom, int iconTextSpacing) {
            super(context);
            this.bubbleColor = -65536;
            // Starts without shadow and at position 3, which setPosition treats like any position
            // other than 2.
            this.withShadow = false;
            this.position = 3;

            this.bubbleText = new AppCompatTextView(getContext(), (AttributeSet) null);
            ImageView imageView = new ImageView(getContext());
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingBottom = bottom;
            this.paddingRight = right;

            // LinearLayout skips onDraw by default; clearing this flag lets the path be painted.
            setWillNotDraw(false);

            LinearLayout linearLayout = new LinearLayout(context);
            imageView.setImageResource(iconRes);
            // The appearance comes from the shared static, so it reflects the last tooltip styled.
            this.bubbleText.setTextAppearance(context, UiToolTip.textAppearanceStyle);
            this.bubbleText.setImportantForAccessibility(0);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            imageView.setLayoutParams(layoutParams);
            // 0 to 2 place the icon above the text, 3 and 4 below it
            switch (iconGravity) {
                // Gravities 0 and 1 share one branch, placing the icon row above the text only
                // when the drawable resolved.
                case 0:
                case 1:
                    linearLayout2.setGravity(Gravity.START);
                    imageView.setPadding(left, top, right, 0);
                    linearLayout2.addView(imageView);
                    // Without a drawable the icon row is never added and the text takes the full
                    // top padding instead of iconTextSpacing.
                    if (imageView.getDrawable() != null) {
                        this.bubbleText.setPaddingRelative(left, iconTextSpacing, right, this.paddingBottom);
                        linearLayout.addView(linearLayout2);
                    } else {
                        // Mode 2 swaps in the shared bottom spacing; because the field changes,
                        // later setPosition calls use it too.
                        if (UiToolTip.textSpacingMode == 2) {
                            this.paddingBottom = UiToolTip.textBottomSpacing;
                        }
                        this.bubbleText.setPaddingRelative(left, top, right, this.paddingBottom);
                    }
                    linearLayout.addView(this.bubbleText);
                    break;
                // Gravities 3 and 4 put the text first and the icon row below it, differing only
                // in horizontal alignment; iconTextSpacing becomes the gap under the text.
                case 3:
                    linearLayout2.setGravity(Gravity.START);
                    imageView.setPadding(left, 0, right, this.paddingBottom);
                    linearLayout2.addView(imageView);
                    this.bubbleText.setPaddingRelative(left, top, right, iconTextSpacing);
                    linearLayout.addView(this.bubbleText);
                    linearLayout.addView(linearLayout2);
                    break;
                case 4:
                    linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
                    imageView.setPadding(left, 0, right, this.paddingBottom);
                    linearLayout2.addView(imageView);
                    this.bubbleText.setPaddingRelative(left, top, right, iconTextSpacing);
                    linearLayout.addView(this.bubbleText);
                    linearLayout.addView(linearLayout2);
                    break;
                // Gravity 2 centres the icon row above the text, with iconTextSpacing as the gap
                // between them.
                case 2:
                    linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
                    imageView.setPadding(left, top, right, 0);
                    linearLayout2.addView(imageView);
                    this.bubbleText.setPaddingRelative(left, iconTextSpacing, right, this.paddingBottom);
                    linearLayout.addView(linearLayout2);
                    linearLayout.addView(this.bubbleText);
                    break;
                // Any other gravity shows text only, and the icon view is never added.
                default:
                    this.bubbleText.setPaddingRelative(left, top, right, this.paddingBottom);
                    linearLayout.addView(this.bubbleText);
                    break;
            }
            // Both -2 values are WRAP_CONTENT, so the bubble sizes to its content.
            addView(linearLayout, -2, -2);
        }

        /**
         * The static apply helpers give outside code access to the private setters below.
         */
        public static void applyText(ToolTipBubble toolTipBubble, String str) {
            toolTipBubble.setText(str);
        }

        public static void applyTextColor(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setTextColor(i);
        }

        public static void applyColor(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setColor(i);
        }

        public static void applyCorner(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setCorner(i);
        }

        public static void applyArrowHeight(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setArrowHeight(i);
        }

        public static void applyDistanceWithView(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setDistanceWithView(i);
        }

        public static void applyArrowWidth(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setArrowWidth(i);
        }

        public static void applyPosition(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setPosition(i);
        }

        public static void applyBorderPaint(ToolTipBubble toolTipBubble, Paint paint) {
            toolTipBubble.setBorderPaint(paint);
        }

        public static void applyShadowColor(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setShadowColor(i);
        }

        public static void applyShadowDx(ToolTipBubble toolTipBubble, float f) {
            toolTipBubble.setShadowDx(f);
        }

        public static void applyShadowDy(ToolTipBubble toolTipBubble, float f) {
            toolTipBubble.setShadowDy(f);
        }

        public static void applyWithShadow(ToolTipBubble toolTipBubble, boolean z) {
            toolTipBubble.setWithShadow(z);
        }

        public static void applyRect(ToolTipBubble toolTipBubble, Rect rect) {
            toolTipBubble.setup(rect);
        }

        public static void applyMaxWidth(ToolTipBubble toolTipBubble, int i) {
            toolTipBubble.setMaxWidth(i);
        }

        private void setup(Rect rect) {
            // Keeps its own copy, so later changes to the caller's Rect do not affect the bubble.
            this.rect = new Rect(rect);
        }

        private void setArrowWidth(int i) {
            this.arrowWidth = i;
            // postInvalidate may be called from any thread and schedules a redraw on the next
            // frame.
            postInvalidate();
        }

        private void setArrowHeight(int i) {
            this.arrowHeight = i;
            postInvalidate();
        }

        /**
         * Position 2 adds margin to the bottom padding; all other positions use the stored
         * paddings alone, so applyDistanceWithView must run before applyPosition for the margin to
         * count. For example, with paddingBottom 8 and margin 6, position 2 gives 14 and any other
         * gives 8.
         */
        private void setPosition(int i) {
            this.position = i;
            int right = this.paddingRight;
            int top = this.paddingTop;
            int left = this.paddingLeft;
            if (i == 2) {
                setPadding(left, top, right, this.paddingBottom + this.margin);
            } else if (i == 0) {
                setPadding(left, top, right, this.paddingBottom);
            } else {
                setPadding(left, top, right, this.paddingBottom);
            }
            postInvalidate();
        }

        private void setColor(int i) {
            this.bubbleColor = i;
            postInvalidate();
        }

        private void setBorderPaint(Paint paint) {
            this.borderPaint = paint;
            postInvalidate();
        }

        private void setShadowColor(int i) {
            this.shadowColor = i;
            postInvalidate();
        }

        private void setShadowDx(float f) {
            this.shadowDx = f;
            postInvalidate();
        }

        private void setShadowDy(float f) {
            this.shadowDy = f;
            postInvalidate();
        }

        private void setTextColor(int i) {
            this.bubbleText.setTextColor(i);
            postInvalidate();
        }

        /**
         * Bounds only the text view, not the bubble around it.
         */
        private void setMaxWidth(int i) {
            this.bubbleText.setMaxWidth(i);
        }

        private void setWithShadow(boolean z) {
            this.withShadow = z;
            postInvalidate();
        }

        /**
         * Also the shadow blur radius in onDraw; with no invalidate here, a change shows at the
         * next redraw.
         */
        private void setCorner(int i) {
            this.cornerRadius = i;
        }

        private void setText(String string) {
            // Text containing a tag-like span such as 'a <b>b</b>' is rendered as HTML, while 'x <
            // y' has no closing bracket and stays literal. matches needs the whole string and '.'
            // skips line breaks, so text spanning lines is always shown literally; a null string
            // throws.
            if (string.matches(".*<[^>]+>.*")) {
                bubbleText.setText(Html.fromHtml(string));
            } else {
                bubbleText.setText(string);
            }
        }

        private void setDistanceWithView(int i) {
            // Read only by setPosition, which applies it to the bottom padding for position 2.
            this.margin = i;
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is painted until path is assigned; children are drawn after onDraw, so they
            // sit on top of the fill.
            if (this.path != null) {
                Paint paint = new Paint();
                paint.setColor(this.bubbleColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                if (this.withShadow) {
                    if (this.position == 2) {
                        paint.setShadowLayer(this.cornerRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                    } else {
                        paint.setShadowLayer(this.cornerRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                    }
                } else {
                    // Without shadow the layer keeps the same geometry but uses colour 0, which is
                    // fully transparent.
                    paint.setShadowLayer(this.cornerRadius, this.shadowDx, this.shadowDy, 0);
                }
                canvas.drawPath(this.path, paint);
                // The optional border paint strokes the same path over the fill.
                Paint paint2 = this.borderPaint;
                if (paint2 != null) {
                    canvas.drawPath(this.path, paint2);
                }
            }
        }
    }
}
