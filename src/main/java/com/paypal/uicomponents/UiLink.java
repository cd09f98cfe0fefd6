/*
 * Builds a link from an inner horizontal row of icon, spacer and text, and recolors it by hand on
 * touch. The constructor creates the children, reads the UiLink styleable with UiLinkPrimary_Sm as
 * fallback, and paints text and icon in activeColor. onTouch switches to normalColor while a
 * finger is down, returns to activeColor on release or cancel, and calls callOnClick only when the
 * release lands inside the view. The setters change the child views directly and can be called at
 * any time after construction.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.ixdabex.honeyandroid.R;

import app.format.DensityUtils;

/**
 * The UiLink is a {@link LinearLayoutCompat} that consists of a {@link MaterialTextView}
 * and an optional icon.
 */
public class UiLink extends LinearLayoutCompat implements View.OnTouchListener {

    public AppCompatImageView icon;
    public Space              spacer;
    public MaterialTextView   textView;

    /**
     * Color shown only while a finger is down on the link.
     */
    public int normalColor;
    /**
     * Resting color: applied at construction and restored after each release or cancel.
     */
    public int activeColor;

    // Space between the icon and the text.
    public int iconSpacing;

    public UiLink(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Activate an onTouch listener to get the proper active and normal colors
        setOnTouchListener(this);
        // Container that holds the icon, spacer and text views internally.
        Context linkContext = getContext();
        LayoutParams linkContainerParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only this inner row is added to the link itself, so icon, spacer and text always sit
        // side by side whatever orientation the outer layout has.
        LinearLayoutCompat linkContainer = new LinearLayoutCompat(linkContext);
        linkContainer.setLayoutParams(linkContainerParams);
        linkContainer.setGravity(Gravity.CENTER);
        linkContainer.setOrientation(HORIZONTAL);
        // Create TextView
        textView = new MaterialTextView(linkContext, null);
        textView.setGravity(Gravity.CENTER);
        // Create Icon ImageView
        icon = new AppCompatImageView(linkContext, null);
        // Stays hidden until setLinkIcon receives a non-zero resource id.
        icon.setVisibility(GONE);
        // Create spacer view
        spacer = new Space(linkContext);
        // Configure the views for the LinkView and add them.
        linkContainer.addView(icon);
        linkContainer.addView(spacer);
        linkContainer.addView(textView);
        addView(linkContainer);

        // Apply attributes from the style source.
        int styleRes = R.style.UiLinkPrimary_Sm;
        TypedArray attributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.UiLink, styleRes, styleRes);

        // Text Attributes
        int linkTextAppearance = attributes.getResourceId(0, R.style.UiTextView_Sm_Medium);
        textView.setTextAppearance(getContext(), linkTextAppearance);
        // -1 marks a missing value; opaque white is also -1 as an int, so it too resolves to the
        // theme color.
        normalColor = attributes.getColor(6, -1);
        if (normalColor != -1) {
            this.normalColor = normalColor;
        } else {
            this.normalColor = DensityUtils.resolveColor(getContext(), R.attr.ui_color_blue_800);
        }
        // 0 marks a missing value here, so a fully transparent active color also falls back to the
        // theme color.
        activeColor = attributes.getColor(2, 0);

        if (activeColor != 0) {
            this.activeColor = activeColor;
            // Text and icon start in activeColor, which is the link's resting look.
            setLinkTextColor(activeColor);
            setLinkIconTint(activeColor);
        } else {
            this.activeColor = DensityUtils.resolveColor(getContext(), R.attr.ui_color_blue_600);
            setLinkTextColor(this.activeColor);
            setLinkIconTint(this.activeColor);
        }
        // Icon Attributes
        int iconSize = attributes.getDimensionPixelSize(4, -1);
        // When no size is given, the fallback takes the theme dimension, converts it with
        // DensityUtils.dpToPx and rounds it.
        if (iconSize != -1) {
            setLinkIconSize(iconSize);
        } else {
            setLinkIconSize(Math.round(
                    DensityUtils.dpToPx(DensityUtils.resolveDimension(getContext(), R.attr.ui_size_sm), getContext())));
        }

        // Text
        String text = attributes.getString(1);
        if (text != null) {
            setLinkText(text);
        }
        // Icon
        int icon = attributes.getResourceId(3, -1);
        if (icon != -1) {
            // This runs before iconSpacing is read, so setLinkIcon sets a spacer width of 0 first.
            // The spacing is applied only afterwards, when both the icon and the spacing are
            // present; otherwise the width stays 0.
            setLinkIcon(icon);
        }
        // Icon/Text Margin
        iconSpacing = Math.round(attributes.getDimensionPixelSize(5, -1));
        if (icon != -1 && iconSpacing != -1) {
            setSpacing(iconSpacing);
        }
        if (attributes.getBoolean(7, false)) {
            TextView tv = this.textView;
            // Adds the underline flag to the existing paint flags without clearing the others.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        attributes.recycle();
    }

    /**
     * Replaces the spacer's layout params so its width equals the gap in pixels.
     */
    private void setSpacing(int space) {
        // Spacing
        LayoutParams spacerParams = new LayoutParams(space, LayoutParams.WRAP_CONTENT);
        spacer.setLayoutParams(spacerParams);
    }

    /**
     * getTextView
     * @return TextView instance
     */
    public TextView getTextView() {
        return textView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The listener consumes every touch event because it always returns true, so clicks fire
        // only through callOnClick here. For a 200 px wide link, a release at x = 210 only
        // restores the color and does not click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setLinkTextColor(normalColor);
                setLinkIconTint(normalColor);
                break;
            case MotionEvent.ACTION_UP:
                // Event coordinates are relative to the view, so this checks that the release
                // falls within its width and height.
                if (event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight()) {
                    callOnClick();
                }
                setLinkTextColor(activeColor);
                setLinkIconTint(activeColor);
                break;
            case MotionEvent.ACTION_CANCEL:
                setLinkTextColor(activeColor);
                setLinkIconTint(activeColor);
                break;
        }
        return true;
    }

    /**
     * Update the image resource location
     *
     * @param resId R.drawable.id
     */
    public void setLinkIcon(int resId) {
        // A resource id of 0 is ignored; otherwise the icon is shown and the spacer is reset to
        // the current iconSpacing.
        if (resId != 0) {
            icon.setImageResource(resId);
            icon.setVisibility(VISIBLE);
            setSpacing(iconSpacing);
        }
    }

    /**
     * Update the icon size
     *
     * @param iconSize int value
     */
    public void setLinkIconSize(int iconSize) {
        // Both sides get the same value, so the icon's space is always square.
        LinearLayoutCompat.LayoutParams layoutParams =
                new LinearLayoutCompat.LayoutParams(iconSize, iconSize);
        icon.setLayoutParams(layoutParams);
    }

    /**
     * Tint the link icon
     *
     * @param linkIconTint color int
     */
    public void setLinkIconTint(int linkIconTint) {
        icon.setColorFilter(linkIconTint);
    }

    /**
     * setLinkText
     *
     * @param newLinkText text string
     */
    public void setLinkText(String newLinkText) {
        // Null is ignored so the current text stays; an empty string clears it.
        if (newLinkText == null) {
            return;
        }
        textView.setText(newLinkText);
    }

    /**
     * setLinkTextColor
     *
     * @param linkTextColor color int
     */
    public void setLinkTextColor(int linkTextColor) {
        textView.setTextColor(linkTextColor);
    }

}
