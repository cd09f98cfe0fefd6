/*
 * Configures a MaterialCardView from the UiCardView styleable attributes and, when both a card
 * width and a card height are set, forces an exact size in onMeasure. Each constructor ends in
 * initAttributes, which reads the values into public fields and applies them to the card.
 * onMeasure derives the width from cardWidthDp, nudges it for some screen widths and scales both
 * dimensions with the font scale, capping the width at maxWidth. setCardWidth and setShowFullWidth
 * change the fields behind that measurement and request a new layout.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

import app.format.DensityUtils;

/**
 * Cards contain content and actions about a single subject.
 */
public class UiCardView extends MaterialCardView {
    public int cardBackgroundColor, cornerRadius, cardElevation, strokeColor, strokeWidth, maxWidth;
    public boolean preventCornerOverlap, useCompatPadding;
    /**
     * Static, so every instance shares the value from the most recently initialised card.
     */
    public static float translationYDp;
    public int minHeight;
    public TypedArray attributes;
    /**
     * Holds pixels: it is read with getDimensionPixelSize, and setCardWidth converts dp to px
     * before storing it.
     */
    public int cardWidthDp;
    public int cardHeightDp;
    public boolean showFullWidth = false;

    public UiCardView(@NonNull Context context) {
        super(context);

        initAttributes(null, R.style.UiCardView);
    }
    public UiCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, R.style.UiCardView);
    }

    public UiCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A defStyleAttr of 0 falls back to the UiCardView style inside initAttributes.
        initAttributes(attrs, defStyleAttr);
    }

    public static boolean isBooleanOrInt(Object value) {
        if (value instanceof Integer) {
            return false;
        }
        boolean isBoolean = value instanceof Boolean;
        return false;
    }

    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        defStyleAttr = defStyleAttr == 0 ? R.style.UiCardView : defStyleAttr;
        // With null attrs, as from the one-argument constructor, only the style supplies values.
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.UiCardView,
                defStyleAttr, defStyleAttr);

        // Indices are raw positions in R.styleable.UiCardView and must follow its attribute order;
        // each second argument is used only when neither the XML nor the style sets the attribute.
        minHeight = attributes.getDimensionPixelSize(9, 9);
        cardBackgroundColor = attributes.getColor(2, 2);
        // isBooleanOrInt returns false for every argument, so cornerRadius here and showFullWidth
        // below come from the attributes.
        cornerRadius = isBooleanOrInt(cornerRadius) ? cornerRadius
                : attributes.getDimensionPixelSize(3, 3);
        cardElevation = attributes.getDimensionPixelSize(0,
                DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_border_width_xs));
        preventCornerOverlap = attributes.getBoolean(4, false);
        useCompatPadding = attributes.getBoolean(5, false);
        strokeColor = attributes.getColor(11, 11);
        strokeWidth = attributes.getDimensionPixelSize(12, 12);
        // These two are 0 when absent, which turns off the exact sizing in onMeasure.
        cardWidthDp = attributes.getDimensionPixelSize(7,0);
        cardHeightDp = attributes.getDimensionPixelSize(6,0);
        showFullWidth = isBooleanOrInt(showFullWidth)
                ? showFullWidth : attributes.getBoolean(10,false);
        translationYDp = attributes.getDimensionPixelSize(13, 13);
        maxWidth = attributes.getDimensionPixelSize(8,
                getResources().getDimensionPixelSize(R.dimen.ui_size_332dp));
        setMinimumHeight(minHeight);
        setCardBackgroundColor(cardBackgroundColor);
        setRadius(cornerRadius);
        setCardElevation(cardElevation);
        setPreventCornerOverlap(preventCornerOverlap);
        setUseCompatPadding(useCompatPadding);
        setStrokeColor(strokeColor);
        setStrokeWidth(strokeWidth);
        setClickable(true);
        // The horizontal translation is reset to 0, and the vertical one comes from the attribute
        // in pixels.
        this.setTranslationX(DensityUtils.dpToPx(0f, this.getContext()));
        this.setTranslationY(translationYDp);
        // Recycled here, so the attributes field must not be read after initialisation.
        attributes.recycle();
    }

    public int getCardWidth() {
        // Converts the stored pixel width back through DensityUtils.pxToDp.
        return (int) DensityUtils.pxToDp((float) cardWidthDp, this.getContext());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when both sizes are nonzero are the parent's specs replaced with EXACTLY specs;
        // otherwise MaterialCardView measures normally.
        if (cardWidthDp != 0 && cardHeightDp != 0) {
            if (!showFullWidth) {
                Context context = this.getContext();
                int width = (int) DensityUtils.pxToDp((float)cardWidthDp, context);
                Math.round(DensityUtils.dpToPx(width, context));
                Math.round(DensityUtils.dpToPx((int) (width + 12), context));
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getMetrics(
                                metrics);
                int ems = Math.round(DensityUtils.pxToDp((float) metrics.widthPixels, context));
                // Screen widths strictly between 320 and 360 widen the card by 8, exactly 360
                // narrows it by 8, and any other width leaves it unchanged. Example: card width
                // 300 on a 340-wide screen becomes 308 before dpToPx.
                if (ems > 320 && ems < 360) {
                    width = width + 8;
                } else if (ems == 360) {
                    width = width - 8;
                }
                // Holds a plain pixel size at this point; it is wrapped into an EXACTLY spec
                // below.
                widthMeasureSpec = (int) DensityUtils.dpToPx(width, context);
            }
            // Without a computed width the incoming spec value is reused as the exact size
            int widthSize = widthMeasureSpec;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);

            // cardHeightDp is used directly as pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cardHeightDp, MeasureSpec.EXACTLY);
            float fontScale = getResources().getConfiguration().fontScale;
            // Example: font scale 1.3 turns height 200 into 260 and, unless showing full width,
            // width 280 into 364, which is then cut to maxWidth if larger.
            if (fontScale > 1.0f) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (cardHeightDp * fontScale), MeasureSpec.EXACTLY);
                if (!showFullWidth) {
                    int bigWidth = (int) (widthSize * fontScale);
                    if (bigWidth > maxWidth) {
                        bigWidth = maxWidth;
                    }

                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(bigWidth, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCardRoundedCorner(float radius) {
        this.setRadius(radius);
    }

    public void setCardViewBackgroundColor(int color) {
        setCardBackgroundColor(color);
    }
    public void setCardWidth(int width) {
        // Takes dp and stores pixels, then requests layout so that onMeasure applies the new
        // width.
        cardWidthDp = (int) DensityUtils.dpToPx(width, this.getContext());
        requestLayout();
    }
    public void setShowFullWidth(boolean showFullWidth) {
        // Full width skips both the derived width and the font-scale width growth in onMeasure.
        this.showFullWidth = showFullWidth;
        requestLayout();
    }

}
