/*
 * Styles an AppCompat button from the UiButton styleable attributes and switches it among three
 * visual states. The constructor reads colours, sizes, padding and an optional icon into public
 * fields. refreshStyle then turns those fields into a rounded background with a pressed variant
 * and applies the text settings; it runs again when the corner radius changes or a success state
 * ends. onMeasure recomputes a horizontal offset so a start-side icon sits beside the centred
 * text, and onTouch swaps text colour and icon tint while a finger is down. setProcessingState and
 * setSuccessState disable the button, clear its label and overlay a spinner or success icon on the
 * background.
 */
package com.paypal.uicomponents;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdabex.honeyandroid.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import utils.BorderedShapeDrawable;
import app.format.DensityUtils;

/**
 * A fully-styled button, which already applies common styling for all variations.
 */
public class UiButton extends androidx.appcompat.widget.AppCompatButton implements View.OnTouchListener {

    /**
     * Resolved style values in pixels or ARGB colours; most of them take effect only when
     * refreshStyle or a state method rebuilds the drawables.
     */
    public int  fillColor, pressedFillColor, textColor, textSize, textAppearance, iconTint, iconSize,
            pressedIconTint, paddingHorizontal, paddingVertical, minHeight, borderWidth, borderColor,
            pressedBorderColor, successColor, borderRadius, minWidth;
    public float textSizeSp;
    public ColorStateList textColorStateList;
    /**
     * Radius in pixels for every corner of the background shapes; replaced by cornerRadiusOverride
     * when that attribute is nonzero, or by setUiButtonCornerRadius.
     */
    public int cornerRadius = 200;
    /**
     * Default secondary text size in sp; refreshStyle replaces it with secondaryTextSizeSp when
     * that attribute is set.
     */
    public float secondaryTextSize = 15.1f;
    public float secondaryTextSizeSp;
    public String buttonText = "";
    public Drawable icon;
    public int iconPadding, iconOffsetX;
    /**
     * Recycled at the end of the constructor, so it must not be read after construction.
     */
    public TypedArray attributes;
    public Drawable successIcon;
    public int successIconRes;
    public int cornerRadiusOverride;
    /**
     * Starts as NORMAL; the two state methods move it, and the delayed task in setSuccessState
     * moves SUCCESS back to NORMAL.
     */
    public ButtonState buttonState = ButtonState.NORMAL;
    /**
     * Reference height, the value of R.dimen.ui_size_md passed through DensityUtils.pxToDp,
     * compared with the current height in setProcessingState to pick the spinner size.
     */
    public int buttonHeightPx;

    public enum ButtonState {
        NORMAL,
        PROCESSING,
        SUCCESS,
    }

    /**
     * UiButtonPrimary_Lg supplies the values that the XML omits.
     */
    public UiButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Read custom attributes
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.UiButton,
                R.style.UiButtonPrimary_Lg , R.style.UiButtonPrimary_Lg);

        // Styleable entries are read by raw index, so these numbers must match the attribute order
        // of R.styleable.UiButton; each getter's second argument is returned only when neither the
        // XML nor the style sets the attribute.
        paddingVertical = attributes.getDimensionPixelSize(3, R.attr.ui_spacing_lg);
        paddingHorizontal = attributes.getDimensionPixelSize(2, R.attr.ui_spacing_xl_2);
        minHeight = attributes.getDimensionPixelSize(7, R.attr.ui_size_xl_2);
        buttonText = attributes.getString(23);
        fillColor = attributes.getColor(5, R.attr.ui_color_blue_600);
        attributes.getFloat(4, R.attr.ui_line_height_md);
        borderColor = attributes.getColor(19, R.attr.ui_color_blue_600);
        borderWidth = (int) attributes.getDimension(20, R.attr.ui_border_width_xs);
        textColor = attributes.getColor(24, R.attr.ui_color_white);
        textSize = attributes.getDimensionPixelSize(1, R.attr.ui_font_size_md);
        textSizeSp = attributes.getDimension(25, 12.9f);
        // getDimension returns pixels, and dividing by scaledDensity gives sp: for example, 27 px
        // at a scaledDensity of 2.25 gives 12 sp.
        textSizeSp = textSizeSp / getContext().getResources().getDisplayMetrics().scaledDensity;
        pressedFillColor = attributes.getColor(15, R.attr.ui_color_blue_800);
        pressedBorderColor = attributes.getColor(16, R.attr.ui_color_blue_800);
        textColorStateList = attributes.getColorStateList(18);
        borderRadius = (int) attributes.getDimension(17, R.attr.ui_border_radius_xs);
        successColor = attributes.getColor(21, R.attr.ui_color_green_700);
        textAppearance = attributes.getResourceId(0, R.style.UiBody);
        // Zero when absent, and refreshStyle treats zero as no secondary size.
        secondaryTextSizeSp = attributes.getDimension(13, 0);
        secondaryTextSizeSp = secondaryTextSizeSp / getContext().getResources().getDisplayMetrics().scaledDensity;
        icon = attributes.getDrawable(8);
        iconPadding = attributes.getDimensionPixelSize(10, 0);
        iconSize = attributes.getDimensionPixelSize(12, 0);
        iconTint = attributes.getColor(9, 0);
        pressedIconTint = attributes.getColor(11, 0);
        successIconRes = attributes.getResourceId(22, 0);
        cornerRadiusOverride = attributes.getDimensionPixelSize(6, 0);
        minWidth = attributes.getDimensionPixelSize(14, 0);
        buttonHeightPx = (int) DensityUtils.pxToDp((float) getResources().getDimension(R.dimen.ui_size_md), getContext());
        // The icon is placed before refreshStyle; iconOffsetX is still 0 here because onMeasure
        // has not run yet.
        if(icon != null) {
            setButtonIcon(icon);
        }
        // A zero override keeps the default radius of 200 px.
        if (cornerRadiusOverride != 0) {
            cornerRadius = cornerRadiusOverride;
        }
        refreshStyle();
        // Recycling returns the TypedArray to the pool, so every attribute read must come before
        // this line.
        attributes.recycle();
    }

    /**
     * Rebuilds the background and text settings from the fields and reattaches the touch listener.
     * Because it replaces any processing or success background, it also restores the normal look.
     * The label comes back through setButtonText from the buttonText field, which the state
     * methods leave untouched when they clear the visible text.
     */
    public final void refreshStyle() {
        setOnTouchListener(this);
        float roundedCornerRadius = (float) cornerRadius;
        // Eight radii, one x/y pair per corner, all equal; null inset and inner radii give a solid
        // rounded rectangle.
        RoundRectShape rounded = new RoundRectShape(
                new float[] { roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius,
                        roundedCornerRadius, roundedCornerRadius, roundedCornerRadius }, null, null);

        BorderedShapeDrawable buttonDrawable = new BorderedShapeDrawable(rounded, fillColor, borderColor, borderWidth);
        BorderedShapeDrawable pressedButtonDrawable = new BorderedShapeDrawable(rounded, pressedFillColor,
                pressedBorderColor, borderWidth);
        // StateListDrawable uses the first matching entry, so the disabled entry wins over
        // pressed; the last entry is the enabled fill.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, buttonDrawable);
        states.addState(new int[] {android.R.attr.state_pressed}, pressedButtonDrawable);
        states.addState(new int[] {}, buttonDrawable);
        setBackgroundDrawable(states);

        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        // The text appearance is applied before the explicit colour and size, so those later calls
        // override what the appearance sets.
        setTextAppearance(getContext(), textAppearance);
        setButtonText(buttonText);
        setTextColor(textColor);
        setEllipsize(TextUtils.TruncateAt.END);
        setAllCaps(false);
        // textSize already holds pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setMinHeight(minHeight);
        // Both the TextView minimum and the View minimum are set, so either measuring path
        // respects minHeight.
        setMinimumHeight(minHeight);
        // A zero minWidth leaves the inherited minimum width in place.
        if (minWidth != 0) {
            setMinWidth(minWidth);
            setMinimumWidth(minWidth);
        }
        // Longer labels wrap to two lines and then end with an ellipsis because of the END
        // truncation set above.
        setMaxLines(2);
        // When a secondary text size was given, the reference height used by setProcessingState
        // switches to ui_v2_secondary_button_small_height.
        if (secondaryTextSizeSp != 0) {
            secondaryTextSize = secondaryTextSizeSp;
            buttonHeightPx = (int) DensityUtils.pxToDp((float) getResources().getDimension(
                    R.dimen.ui_v2_secondary_button_small_height), getContext());
        }
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) textSizeSp,
                getContext().getResources().getDisplayMetrics()));
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                secondaryTextSize, getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Tints the drawable in place; mutate() gives it its own state, so the tint does not spread to
     * other users of the same resource. Nothing happens when the icon field is null or tintColor
     * is 0, which is the value when the tint attributes are absent.
     */
    public final void tintIcon(Drawable iconDrawable, int tintColor) {
        if (icon != null && tintColor != 0) {
            Drawable newIcon = iconDrawable.mutate();
            DrawableCompat.setTint(newIcon, tintColor);
        }
    }
    public ButtonState getButtonState() {
        return buttonState;
    }

    /**
     * After normal measurement, the gap beside the text is reduced by both paddings, the icon
     * width and the icon padding, and half of what remains becomes the icon offset. Example:
     * measured width 400, text 160, paddings 48 each, icon 24 and iconPadding 8 give (240 − 48 −
     * 24 − 8 − 48) / 2 = 56.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout() is null before the first layout pass, so the offset is computed only once
        // the text layout exists.
        if (icon != null && getLayout() != null) {
            Paint buttonTextPaint = getPaint();
            if (getTransformationMethod() != null) {
                // Applies the same transformation the TextView shows, so the measured string
                // matches the displayed one; the result is stored back into buttonText.
                buttonText = getTransformationMethod().getTransformation(buttonText, this).toString();
            }

            // The width is capped at the ellipsized width, so a truncated label is measured at its
            // shown width; null text counts as 0.
            int measuredTextWidth = buttonText != null ? Math.min((int) buttonTextPaint.
                    measureText(buttonText), getLayout().getEllipsizedWidth()) : 0;
            int iconWidth = iconSize == 0 ? icon.getIntrinsicWidth() : iconSize;
            int availableSpace = getMeasuredWidth() - measuredTextWidth;
            iconOffsetX = (availableSpace - getPaddingStart() - iconWidth - iconPadding -
                    getPaddingEnd())/2 ;
            // In right-to-left mode the icon sits at the end, so the offset is negated to shift it
            // the other way.
            if (getContext().getResources().getBoolean(R.bool.rtl_enabled)) {
                iconOffsetX = -iconOffsetX;
            }
            // Reapplies the icon so the new offset reaches its bounds.
            setButtonIcon(icon);
        }
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTextColor(textColor);
                tintIcon(icon, iconTint);
                break;
            case MotionEvent.ACTION_DOWN:
                setTextColor(textColorStateList);
                tintIcon(icon, pressedIconTint);
                break;
        }
        return false;
    }
    @Override
    public final boolean performClick() {
        setOnTouchListener(this);
        return super.performClick();
    }

    /**
     * Sizes the drawable to iconSize, or to its intrinsic size when iconSize is 0, and shifts it
     * by iconOffsetX. It is placed at the start side, or on the right when rtl_enabled is true.
     * setCompoundDrawables needs bounds already set, which is why setBounds comes first. The
     * drawable then becomes the icon field and gets the normal tint.
     */
    public void setButtonIcon(Drawable newIcon) {
        int drawableWidth = iconSize == 0 ? newIcon.getIntrinsicWidth() : iconSize;
        int drawableHeight = iconSize == 0 ? newIcon.getIntrinsicHeight() : iconSize;
        // Example: iconSize 24 and offset 56 give left 56, top 0, right 80, bottom 24.
        newIcon.setBounds(iconOffsetX, 0, drawableWidth + iconOffsetX,
                drawableHeight);
        if (getContext().getResources().getBoolean(R.bool.rtl_enabled)) {
            this.setCompoundDrawables(null, null, newIcon, null);
        } else {
            this.setCompoundDrawables(newIcon, null, null, null);
        }
        setCompoundDrawablePadding(iconPadding);
        icon = newIcon;
        tintIcon(icon, iconTint);
    }

    public void setButtonText(String text) {
        // Null or empty text is ignored, so the current label and content description stay.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        buttonText = text;
        setText(buttonText);
        // The content description mirrors the label for accessibility services.
        setContentDescription(buttonText);
    }

    /**
     * Shows a spinner over the background, clears the label and disables the button. This method
     * never returns the button to NORMAL, and refreshStyle restores the background and label but
     * not buttonState or the enabled flag.
     */
    public void setProcessingState(String contentDescription) {
        int processingCircleSize = (int) DensityUtils.pxToDp((float) getResources().getDimension(
                        R.dimen.ui_size_sm), getContext());
        int insetCircleSize = (int) DensityUtils.pxToDp((float) getResources().getDimension(
                R.dimen.ui_size_xs), getContext());

        buttonState = ButtonState.PROCESSING;
        // Fades the whole view in from transparent over 100 ms.
        ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1.0f);
        fadeInAnimation.setDuration(100);
        fadeInAnimation.start();

        int width = getWidth();
        int height = getHeight();
        // Pins the current size so the button keeps its dimensions once the label is cleared
        // below.
        setWidth(width);
        setHeight(height);

        // Buttons taller than the reference height get the larger ui_size_sm radius, while others
        // keep ui_size_xs; both sides of the comparison pass through pxToDp, so they are in the
        // same unit.
        if ((int) DensityUtils.pxToDp(
                (float) height, getContext()) > buttonHeightPx) {
            insetCircleSize = processingCircleSize;
        }
        int circleCenterRadius = insetCircleSize;

        // The spinner stroke is 2 dp converted to pixels.
        float circleStrokeWidth = DensityUtils.dpToPx(2.0f, getContext());
        int colorFilter;

        float roundedCornerRadius = (float) cornerRadius;
        RoundRectShape rounded = new RoundRectShape(
                new float[] { roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius,
                        roundedCornerRadius, roundedCornerRadius, roundedCornerRadius }, null, null);
        colorFilter = textColor;


        BorderedShapeDrawable buttonDrawable = new BorderedShapeDrawable(rounded, fillColor, borderColor,
                borderWidth);

        StateListDrawable states = new StateListDrawable();
        // The only entry is for the disabled state, which matches because setEnabled(false) runs
        // at the end of this method.
        states.addState(new int[] {-android.R.attr.state_enabled}, buttonDrawable);
        CircularProgressDrawable circleProgressDrawable = new CircularProgressDrawable(getContext());
        circleProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        circleProgressDrawable.setCenterRadius(circleCenterRadius);
        // The spinner is drawn in the text colour, in place of the cleared label.
        circleProgressDrawable.setColorSchemeColors(colorFilter);
        circleProgressDrawable.setStrokeWidth(circleStrokeWidth);
        // The bounds span the diameter including the stroke, with the cast applied before
        // doubling: radius 16 and stroke 5.25 give (int) 21.25 = 21, times 2 = 42.
        int rmin = (int) (circleCenterRadius + circleStrokeWidth) * 2;
        circleProgressDrawable.setBounds(
                0,
                0,
                rmin, rmin);
        circleProgressDrawable.start();
        Drawable[] layers = { states, circleProgressDrawable };
        // The LayerDrawable draws the disabled fill first and the spinner on top of it.
        LayerDrawable layers_stacked = new LayerDrawable(layers);
        setBackgroundDrawable(layers_stacked);
        try {
            // Turns off automatic text sizing so the fixed pixel size can be set again below; an
            // exception from this call is caught and ignored.
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        }catch (Exception e){e.getMessage();}
        setText("");
        // A null or empty description falls back to a fixed English string.
        if (contentDescription != null && !contentDescription.isEmpty()) {
            setContentDescription(contentDescription);
        } else {
            setContentDescription("Processing");
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Disabling lets the disabled-state entry match and blocks clicks while processing.
        setEnabled(false);
    }

    /**
     * Works like setProcessingState, but fills the shape with successColor, overlays the success
     * icon in white and schedules a return to the normal style after 3000 ms.
     */
    public void setSuccessState(String contentDescription) {
        buttonState = ButtonState.SUCCESS;
        ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1.0f);
        fadeInAnimation.setDuration(100);
        fadeInAnimation.start();
        int width = getWidth();
        int height = getHeight();
        setWidth(width);
        setHeight(height);

        DensityUtils.pxToDp(
                (float) height, getContext());
        int colorFilter = -1;

        float roundedCornerRadius = (float) cornerRadius;
        RoundRectShape rounded = new RoundRectShape(
                new float[] { roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius,
                        roundedCornerRadius, roundedCornerRadius, roundedCornerRadius }, null, null);

        BorderedShapeDrawable buttonDrawable = new BorderedShapeDrawable(rounded, successColor , successColor, borderWidth);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, buttonDrawable);
        successIcon = ContextCompat.getDrawable(getContext(), successIconRes);
        if (successIcon != null) {
            // -1 as an ARGB int is opaque white; SRC_ATOP paints it over the icon's own pixels
            // while keeping the icon's shape.
            successIcon.setColorFilter(new PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP));
        }
        Drawable[] layers = { states, successIcon };
        LayerDrawable layers_stacked = new LayerDrawable(layers);
        setBackgroundDrawable(layers_stacked);
        try {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        }catch (Exception e){e.getMessage();}
        setText("");
        if (contentDescription != null && !contentDescription.isEmpty()) {
            setContentDescription(contentDescription);
        } else {
            setContentDescription("Successful");
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset is skipped if another state was set during the delay, for example
                // setProcessingState after a success.
                if (getButtonState() == ButtonState.SUCCESS) {
                    setEnabled(true);
                    buttonState = ButtonState.NORMAL;
                    ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(UiButton.this, "alpha", 0f, 1.0f);
                    fadeInAnimation.setDuration(100);
                    fadeInAnimation.start();
                    // Restores the normal background, and the label from buttonText.
                    refreshStyle();
                }
            }
        }, 3000);
    }

    /**
     * Stores the radius in pixels and rebuilds the background at once; later processing and
     * success states also read it.
     */
    public void setUiButtonCornerRadius(int radius) {
        this.cornerRadius = radius;
        this.refreshStyle();
    }

}
