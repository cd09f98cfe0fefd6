package com.paypal.uicomponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixdabex.honeyandroid.R;


import app.format.DensityUtils;

/**
 * UiBadge provides a view representation of a badge to render value on a bullet board.
 * UiBadge uses Text to convert into a badge by specifying custom values like bullet color,
 * text color
 * and text size. You can override default UiBadge attributes(Like Color, size, corner radius) by
 * using custom UiBadge_<Name> style
 **/
public class UiBadge extends AppCompatTextView {
    /**
     * Read once at construction. When true, the icon goes on the right instead of the left.
     */
    public final boolean rtlEnabled = getContext().getResources().getBoolean(R.bool.rtl_enabled);

    public Drawable badgeIcon;

    public int iconTint;

    public float horizontalPadding;
    public float verticalPadding;

    public boolean usePaddingRelative;
    public boolean iconEnabled;
    public boolean showCheckmarkIcon;
    public boolean showSmallCriticalIcon;
    public boolean showClockIcon;
    public int lineCount;

    public UiBadge(Context context) {
        super(context, null);
        // Attributes this view does not set fall back to the UiBadge_Success style.
        applyStyle(null, R.style.UiBadge_Success);
    }

    public UiBadge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyStyle(attrs, R.style.UiBadge_Success);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLineCount is only reliable after measuring. Two-line text gets spacing_sm as top and
        // bottom padding.
        lineCount = getLineCount();
        // Handle the padding when text is two lines
        if (lineCount == 2) {
            int spacingSm =
                    (int) DensityUtils.dpToPx(DensityUtils.resolveDimension(getContext(), R.attr.ui_spacing_sm),getContext());
            verticalPadding = spacingSm;
            setPadding(horizontalPadding != -100 ? (int) horizontalPadding : getPaddingLeft(), spacingSm,
                    horizontalPadding != -100 ? (int) horizontalPadding : getPaddingRight(), spacingSm);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // The icon is reapplied on every measure, because applyIcon picks plain or offset
        // placement from lineCount.
        setBadgeIcon(badgeIcon);
    }

    /**
     * -100 marks an attribute as unset, and each property is applied only when its value differs.
     * A colour or dimension that really equals -100 is treated as unset.
     */
    public final void applyStyle(AttributeSet attrs, int defStyleId) {
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.UiBadge, defStyleId, defStyleId);

        //  Text Properties
        int badgeTextColor = a.getColor(1, -100);
        int badgeFontType = a.getResourceId(4, -100);
        int badgeTextSize = a.getDimensionPixelSize(0,
                -100);
        float badgeTextLineSpacingMultiplier = a.getFloat(
                3, -100);

        //  Corner Radius and Padding
        float badgeCornerRadius = a.getDimension(20,
                -100);
        horizontalPadding = a.getDimension(23,
                -100);
        verticalPadding = a.getDimension(24, -100);

        //  Stroke Properties
        int badgeStrokeColor = a.getColor(25, -100);
        float badgeStrokeWidth = a.getDimension(26,
                -100);

        //  Background Properties
        int badgeBackgroundColor = a.getColor(5,
                -100);

        //  Min width
        int minWidth = a.getDimensionPixelSize(16, -100);
        int minHeight = a.getDimensionPixelSize(15, -100);

        //  Gravity
        int gravity = a.getInteger(2, -100);

        //  Icon Properties
        badgeIcon = a.getDrawable(6);
        int badgeIconPadding = a.getDimensionPixelSize(7,
                -100);

        iconTint = a.getColor(8, -100);
        iconEnabled = a.getBoolean(17, true);

        //  Text capsTxt
        boolean capsTxt = a.getBoolean(18, true);
        setAllCaps(capsTxt);

        //  Used to predefined custom width and height
        int badgeHeight = a.getDimensionPixelSize(9, -100);
        int badgeWidth = a.getDimensionPixelSize(19, -100);

        //  Decide padding direction
        usePaddingRelative = a.getBoolean(10, false);

        //  Show Checkmark
        showCheckmarkIcon = a.getBoolean(11, false);

        //  Show small critical icon
        showSmallCriticalIcon = a.getBoolean(14,
                false);

        //  Show clock icon
        showClockIcon = a.getBoolean(13, false);

        boolean enableNumericBadgeFormatting = a.getBoolean(
                21,
                false);
        int badgeValue = a.getInteger(22, -100);

        //  Set it to two lines
        this.setMaxLines(2);
        this.setEllipsize(TextUtils.TruncateAt.END);

        // The icon is shown only when a tint is styled as well.
        if (badgeIcon != null && iconTint != -100) {
            applyIcon(badgeIcon, iconTint);
        }
        if (badgeIconPadding != -100) {
            this.setCompoundDrawablePadding(badgeIconPadding);
        }

        //  Text Properties apply
        if (badgeTextColor != -100) {
            this.setTextColor(badgeTextColor);
        }

        //  Used to set font type
        if (badgeFontType != -100) {
            this.setTypeface(DensityUtils.resolveFont(this.getContext(), badgeFontType));
        }

        if (badgeTextSize != -100) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
        }

        if (badgeTextLineSpacingMultiplier != -100) {
            this.setLineSpacing(0, badgeTextLineSpacingMultiplier);
        }

        //  Min height apply
        if (minHeight != -100) {
            this.setMinHeight(minHeight);
        }

        //  Min width apply
        if (minWidth != -100) {
            this.setMinWidth(minWidth);
        }

        if (badgeWidth != -100) {
            this.setWidth(badgeWidth);
        }

        if (badgeHeight != -100) {
            this.setHeight(badgeHeight);
        }

        if (gravity != -100) setGravity(gravity);

        if (enableNumericBadgeFormatting) setNumericBadgeText(badgeValue);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (badgeCornerRadius != -100) {
            gradientDrawable.setCornerRadius(badgeCornerRadius);
        }

        // A stroke is drawn only when both its colour and its width are set.
        if (badgeStrokeColor != -100 && badgeStrokeWidth != -100) {
            gradientDrawable.setStroke((int) badgeStrokeWidth, badgeStrokeColor);
        }

        if (badgeBackgroundColor != -100) {
            gradientDrawable.setColor(badgeBackgroundColor);
        }

        this.setBackgroundDrawable(gradientDrawable);

        //  Padding Horizontal & Vertical apply
        if (horizontalPadding != -100 && verticalPadding != -100) {
            if (usePaddingRelative) {
                // The start side gets one extra pixel compared with the end side.
                setPaddingRelative((int) horizontalPadding + 1, (int) verticalPadding,
                        (int) horizontalPadding, (int) verticalPadding);
            } else {
                setPadding((int) horizontalPadding, (int) verticalPadding,
                        (int) horizontalPadding, (int) verticalPadding);
            }
        }

        a.recycle();
    }

    /**
     * Updates icon with a new tint.
     *
     * @param drawable Drawable of an icon.
     * @param tint used to apply on an icon.
     */
    public final void applyIcon(Drawable drawable, @ColorInt int tint) {
        //  Default it will be critical icon
        if (!iconEnabled) {
            drawable = getResources().getDrawable(R.drawable.ui_v2_critical);
            tint = getResources().getColor(R.color.ui_v2_color_badge_critical_icon);
        } else if (showClockIcon) {
            drawable = getResources().getDrawable(R.drawable.ui_v2_clock);
        } else if (showSmallCriticalIcon) {
            drawable = getResources().getDrawable(R.drawable.ui_v2_critical_sm);
        } else if (showCheckmarkIcon) {
            drawable = getResources().getDrawable(R.drawable.ui_v2_checkmark_sm);
        }

        // The icon is always an 18 dp square, whatever its intrinsic size.
        int iconSize = (int) DensityUtils.dpToPx(18,getContext());

        drawable.setBounds(0, 0, iconSize, iconSize);

        // mutate keeps the tint from reaching other drawables that share the same resource state.
        DrawableCompat.setTint(drawable.mutate(), tint);

        //  If usePaddingRelative is true, one of the clock/small critical/checkmark icons is shown
        //  or the text is a single line, the drawable is set without vertical offset.
        if (usePaddingRelative || showClockIcon || showSmallCriticalIcon || showCheckmarkIcon ||
                lineCount == 1) {
            if (rtlEnabled) {
                this.setCompoundDrawables(null, null, drawable, null);
            } else {
                this.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            Drawable offsetDrawable = new OffsetDrawable(drawable);
            offsetDrawable.setBounds(0, 0, iconSize, iconSize);
            if (rtlEnabled) {
                this.setCompoundDrawables(null, null, offsetDrawable, null);
            } else {
                this.setCompoundDrawables(offsetDrawable, null, null, null);
            }
        }
    }

    /**
     * Used to override the badge icon during runtime.
     *
     * @param badgeIcon the new badge icon
     */

    public void setBadgeIcon(Drawable badgeIcon) {
        if (badgeIcon != null && iconTint != -100) {
            this.badgeIcon = badgeIcon;
            applyIcon(badgeIcon, iconTint);
        } else {
            if (badgeIcon == null) this.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Used to override the icon tint during runtime.
     *
     * @param iconTint color value of the icon
     */

    public void setBadgeIconTintColor(@ColorInt int iconTint) {
        if (badgeIcon != null && this.iconTint != -100) {
            this.iconTint = iconTint;
            applyIcon(badgeIcon, iconTint);
        }
    }

    /**
     * Used explicitly to set the numerical value of the badge programmatically.
     * Values of 10 or more show the maximum text limit instead of the number.
     *
     * @param badgeValue of type int
     */

    public void setNumericBadgeText(int badgeValue) {
        // Values of 10 and above show the limit string, forced left-to-right. Negative values are
        // shown as they are.
        if (badgeValue >= 10) {
            this.setText(R.string.uiNumericBadgeMaximumTextLimit);
            this.setTextDirection(TEXT_DIRECTION_LTR);
        } else {
            this.setText(String.valueOf(badgeValue));
        }
    }

    /**
     *
     * A drawable that offsets the drawing position of the wrapped drawable in vertical direction.
     *
     */
    public static final class OffsetDrawable extends Drawable {
        public final Drawable wrappedDrawable;

        public OffsetDrawable(Drawable wrappedDrawable) {
            this.wrappedDrawable = wrappedDrawable;
        }

        @Override
        public final void draw(Canvas canvas) {
            // Integer halves, so odd heights round down. Canvas height 40 and intrinsic height 18
            // give y = -20 + 9 + 8 = -3.
            int textHeight = canvas.getHeight() / 2;
            int drawableHeight = wrappedDrawable.getIntrinsicHeight() / 2;
            int y = -textHeight + drawableHeight + OFFSET;
            // save and restore keep the translation from affecting anything drawn after the icon.
            canvas.save();
            canvas.translate(0, y);
            wrappedDrawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public final void setAlpha(int alpha) {
            // Stub
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
            // Stub
        }

        @SuppressLint("WrongConstant")
        @Override
        public final int getOpacity() {
            //  noinspection WrongConstant
            return PixelFormat.UNKNOWN;
        }

        /**
         * Pixels added to the vertical translation, moving the icon down.
         */
        private static final int OFFSET = 8;
    }
}
