/*
 * Draws a clickable vertical layout holding one tinted icon over a rounded background that changes
 * with press and enabled state, and can swap the icon for a loading spinner or a temporary
 * checkmark. The constructor calls readAttributes, which loads style values into the public
 * fields, pushes them into the icon and the two GradientDrawables, and ends with applyLayout,
 * which builds the state-list background and re-adds the icon. setProcessingState puts a new
 * UiLoadingSpinner in place of the icon. setSuccessState draws a checkmark layer over a rounded
 * shape and, 3000 ms later, returns to NORMAL through applyLayout, but only if state is still
 * SUCCESS, so the state field is what that delayed revert checks.
 */
package com.paypal.uicomponents;

import app.format.DensityUtils;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ixdabex.honeyandroid.R;

import utils.BorderedShapeDrawable;

public class UiIconButton extends LinearLayoutCompat {

    /**
     * Resting fill color. setSuccessState also passes it twice to the success shape, so the pill
     * uses the same color as the normal background.
     */
    public int                            backgroundColor;
    /**
     * Valid only inside readAttributes: it is recycled at the end of that method and must not be
     * read afterwards.
     */
    public TypedArray                     attributes;
    public int                            cornerRadius;
    /**
     * These two instances are kept for the life of the view; the color setters change them in
     * place, and each applyLayout call puts the same objects into a new StateListDrawable.
     */
    public final GradientDrawable         normalBackground  = new GradientDrawable();
    public final GradientDrawable         pressedBackground = new GradientDrawable();
    /**
     * The field initializer runs after the superclass constructor, so getContext() already returns
     * the constructor's context here.
     */
    public final ImageView                iconView          = new ImageView(getContext());
    public int                            iconColor;
    public Drawable successDrawable;
    public int                            iconWidth;
    public int                            iconHeight;
    public int                            paddingLeft;
    public int                            paddingTop;
    public int                            paddingRight;
    public int                            paddingBottom;
    /**
     * Multiplier for the pressed color's alpha, defaulting to 0, which makes the pressed fill
     * fully transparent. For example, a pressed color with alpha 255 and pressedAlpha 0.5 gives
     * Math.round(127.5) = 128. The value is applied only when
     * setIconButtonBackgroundColorOnPressed runs, so changing it later has no effect until that
     * setter is called again.
     */
    public float                          pressedAlpha;
    public String                         description;
    /**
     * Style resource handed to UiLoadingSpinner.applyAttributes each time processing starts;
     * chosen in readAttributes from the spinner-size attribute.
     */
    public int                            spinnerStyle;
    public UiLoadingSpinner               spinner;
    /**
     * Used for all eight corner radii of the success shape, in pixels with no density scaling.
     */
    public final int                      successRadius     = 200;
    /**
     * Set to PROCESSING or SUCCESS by the state methods; only the delayed runnable in
     * setSuccessState sets it back to NORMAL.
     */
    public       ButtonState              state             = ButtonState.NORMAL;

    /**
     * Walks the ContextWrapper chain recursively until it reaches an Activity. It returns null for
     * a null context or for a chain that ends in a context that is neither an Activity nor a
     * wrapper. applyLayout uses a null result to skip building the layout.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Announces message to accessibility services as an announcement event. It does nothing when
     * accessibility is off, and any exception from the system service is caught so a failed
     * announcement never breaks a state change.
     */
    private void setIconButtonStatefulAccessibilityDelegate(String message) {
        try {
            if (getContext() != null) {
                AccessibilityManager a11yManager =
                        (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (!a11yManager.isEnabled()) {
                    String textOffLabel = getContext().getResources().getString(R.string.accessibility_string_off);
                    return;
                }

                AccessibilityEvent a11yEvent = AccessibilityEvent.obtain();
                if (a11yEvent != null) {
                    a11yEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                    a11yEvent.getText().add(message);
                    // A focused event on the icon is sent just before the announcement event.
                    iconView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                    a11yManager.sendAccessibilityEvent(a11yEvent);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public UiIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The style resource is passed as both the default style attribute and the default style
        // resource, so any attribute missing from XML falls back to R.style.UiIconButton.
        readAttributes(attrs, R.style.UiIconButton);
    }

    public ButtonState getIconButtonState() {
        return state;
    }

    /**
     * States for showing processing and success icon presentation
     */
    public enum ButtonState {
        NORMAL,
        PROCESSING,
        SUCCESS
    }

    /**
     * Rebuilds the background and child views from the current field values, so it must run after
     * those fields are set. When no Activity is found it returns before adding anything, and
     * because readAttributes clears the children first, the button is then left empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void applyLayout() {
        if(getActivity(getContext())==null) {
            return;
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Setup button shape and background
        normalBackground.setCornerRadius(cornerRadius);
        pressedBackground.setCornerRadius(cornerRadius);
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches. A disabled button therefore shows
        // normalBackground even while pressed, and the empty set added last catches every other
        // state.
        background.addState(new int[]{-android.R.attr.state_enabled}, normalBackground);
        background.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        background.addState(new int[]{android.R.attr.state_long_pressable}, pressedBackground);
        background.addState(new int[]{}, normalBackground);

        // Create default layout params for the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        iconView.setLayoutParams(layoutParams);

        // Clearing first drops a spinner left by setProcessingState. It also detaches iconView,
        // which addView needs, because a view that still has a parent cannot be added again.
        removeAllViews();
        addView(iconView);
        setBackground(background);
        setClickable(true);
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Accessibility services see this widget's own class name rather than the layout
        // superclass.
        event.setClassName(UiIconButton.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(UiIconButton.class.getName());
    }

    /**
     * The numeric indices are positions in R.styleable.UiIconButton. Fields read here feed
     * applyLayout, which runs at the end.
     */
    public final void readAttributes(AttributeSet attrs, int defaultStyleAttr) {
        // Clears any spinner or icon already present, so calling setStyle during processing
        // returns the button to a bare icon.
        removeAllViews();
        int styleRes = defaultStyleAttr;
        // attrs is null when reached through setStyle; then only the style resource and the
        // theme-resolved defaults below apply.
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.UiIconButton, styleRes, styleRes);

        description = attributes.getString(0);

        // Each fallback is resolved from the current theme through DensityUtils; it is used only
        // when neither XML nor the style sets that index.
        cornerRadius = attributes.getDimensionPixelSize(5, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_size_xl_2));
        int iconResId = attributes.getResourceId(1, 0);
        // Width and height fall back to the same theme size, so the icon is square unless the
        // style sets indices 9 and 6 differently.
        iconWidth = attributes.getDimensionPixelSize(9, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_size));
        iconHeight = attributes.getDimensionPixelSize(6, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_size));
        iconColor = attributes.getColor(8, DensityUtils.resolveColor(getContext(), R.attr.ui_iconbutton_icon_color));

        // These four values become the button's own padding in applyLayout, setting the space
        // around the icon.
        paddingLeft = attributes.getDimensionPixelSize(12, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_space_left));
        paddingTop = attributes.getDimensionPixelSize(14, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_space_top));
        paddingRight = attributes.getDimensionPixelSize(13, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_space_right));
        paddingBottom = attributes.getDimensionPixelSize(11, DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_iconbutton_icon_space_bottom));

        backgroundColor = attributes.getColor(3, DensityUtils.resolveColor(getContext(), R.attr.ui_color_transparent));
        int pressedBackgroundColor = attributes.getColor(4, DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_700));
        pressedAlpha = attributes.getFloat(7, 0f);

        // Values 0 and 4 select the inverse small spinner and 1 to 3 the regular small one. Any
        // other value leaves spinnerStyle unchanged, which is 0 on the first read.
        int processingSpinnerSize = attributes.getInt(15, 0);
        switch (processingSpinnerSize) {
            case 0:
                spinnerStyle = R.attr.UiLoadingSpinnerInverse_Sm;
                break;
            case 1:
            case 2:
            case 3:
                spinnerStyle = R.attr.UiLoadingSpinner_Sm;
                break;
            case 4:
                spinnerStyle = R.attr.UiLoadingSpinnerInverse_Sm;
                break;
        }

        // Colors go into the drawables before applyLayout places them. The pressed color must be
        // set after pressedAlpha is read, because that setter uses it.
        setIconResource(iconResId);
        setIconColor(iconColor);
        setIconButtonBackgroundColor(backgroundColor);
        setIconButtonBackgroundColorOnPressed(pressedBackgroundColor);
        setContentDescription(description);
        applyLayout();

        // Recycled after the last read, which returns the array to the framework; the attributes
        // field is stale from here on.
        attributes.recycle();
    }

    /**
     * Apply a content description
     */
    public void setContentDescription(String contentDescription) {
        super.setContentDescription(contentDescription);
    }

    /**
     * @param backgroundColor color int
     */
    public void setIconButtonBackgroundColor(int backgroundColor) {
        // Also serves as the disabled-state fill, because applyLayout maps the not-enabled state
        // to this same drawable.
        normalBackground.setColor(backgroundColor);
    }

    /**
     * Sets a background color for active/pressed state.
     *
     * @param backgroundColor color int
     */
    public void setIconButtonBackgroundColorOnPressed(int backgroundColor) {
        // Reduce opacity of background on pressed
        pressedBackground.setColor(Color.argb(
                Math.round(pressedAlpha * Color.alpha(backgroundColor)),
                Color.red(backgroundColor),
                Color.green(backgroundColor),
                Color.blue(backgroundColor)
        ));
    }

    /**
     * Update the image resource color
     *
     * @param color color int
     */
    public void setIconColor(int color) {
        // ImageView.setColorFilter(int) tints with SRC_ATOP, so the icon's shape is kept and its
        // color is replaced.
        iconView.setColorFilter(color);
    }

    /**
     * setIconResource
     *
     * @param iconResId icon drawable resource
     */
    public void setIconResource(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    /**
     * setIconResource
     *
     * @param iconResource bitmap
     */
    public void setIconResource(Bitmap iconResource) {
        // Bitmap icons keep their own colors because the tint is cleared; a later setIconColor
        // call brings the tint back.
        iconView.setImageBitmap(iconResource);
        iconView.clearColorFilter();
    }

    /**
     * Sets state to Processing. Replaces the icon with the Loading Spinner Component.
     *
     * @param accessibilityMessage Pass to announce a custom message when processing starts. Passing "" or null will
     *                             result in "Processing" being announced
     */
    public void setProcessingState(String accessibilityMessage) {
        // A new spinner is created on every call and the icon is hidden and removed. The spinner
        // starts animating itself once attached and visible.
        iconView.setVisibility(View.INVISIBLE);
        state = ButtonState.PROCESSING;

        spinner = new UiLoadingSpinner(getContext());
        // Re-reads the spinner's attributes with spinnerStyle, replacing the values its
        // constructor loaded.
        spinner.applyAttributes(null, spinnerStyle);
        removeAllViews();

        addView(spinner);

        // Null or empty falls back to the fixed announcement "Processing".
        if (accessibilityMessage == null || accessibilityMessage.isEmpty()) {
            setIconButtonStatefulAccessibilityDelegate("Processing");
        } else {
            setIconButtonStatefulAccessibilityDelegate(accessibilityMessage);
        }

        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The button stays enabled only when accessibility and touch exploration are both on;
        // otherwise it is disabled while processing.
        if (am.isEnabled() && am.isTouchExplorationEnabled()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    /**
     * Apply a UiIconButton XML style
     *
     * @param defaultStyleAttr R.style
     */
    public void setStyle(int defaultStyleAttr) {
        // Passing null attributes means values set in the original XML are not re-applied; only
        // the style and theme defaults remain.
        readAttributes(null, defaultStyleAttr);
    }

    /**
     * Sets state to Success - temporarily replaces the icon with a checkmark drawn over the button background,
     * then after 3000 milliseconds the icon and background turn back to normal
     *
     * @param accessibilityMessage Pass to announce a custom message when success is reached. Passing "" or null will
     *                             result in "Successful" being announced
     */
    public void setSuccessState(String accessibilityMessage) {
        // The icon is re-added in place of any spinner but kept invisible, because the checkmark
        // is drawn as part of the background instead.
        removeAllViews();
        addView(iconView);
        iconView.setVisibility(View.INVISIBLE);
        state = ButtonState.SUCCESS;

        // Fades the whole button from transparent to opaque over 100 ms.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        oa.setDuration(100);
        oa.start();

        // RoundRectShape takes x and y radius pairs for four corners, which is why eight values
        // are set.
        float[] radius = new float[8];
        radius[0] = successRadius;
        radius[1] = successRadius;
        radius[2] = successRadius;
        radius[3] = successRadius;
        radius[4] = successRadius;
        radius[5] = successRadius;
        radius[6] = successRadius;
        radius[7] = successRadius;
        RoundRectShape rr = new RoundRectShape(radius, null, null);
        BorderedShapeDrawable shapeDrawable = new BorderedShapeDrawable(rr, backgroundColor, backgroundColor, 0);
        StateListDrawable background = new StateListDrawable();
        // The only entry is for the disabled state. In any other state the list has no match and
        // draws nothing, so the pill shows only while the button is disabled.
        background.addState(new int[]{-android.R.attr.state_enabled}, shapeDrawable);

        // The checkmark is tinted with iconColor using SRC_ATOP, matching the icon it stands in
        // for.
        successDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_v2_button_success_state_xs);
        if (successDrawable != null) {
            successDrawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP));
        }
        Drawable[] backgroundDrawables = {background, successDrawable};

        // This layered drawable replaces the state-list background from applyLayout until
        // applyLayout runs again.
        setBackgroundDrawable(new LayerDrawable(backgroundDrawables));

        if (accessibilityMessage == null || accessibilityMessage.isEmpty()) {
            setIconButtonStatefulAccessibilityDelegate("Successful");
        } else {
            setIconButtonStatefulAccessibilityDelegate(accessibilityMessage);
        }

        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guard means a later move to PROCESSING within the 3000 ms is not undone. If
                // success is set at 0 ms and again at 2000 ms, the first runnable still finds
                // SUCCESS and reverts at 3000 ms, and the second reverts again at 5000 ms.
                if (getIconButtonState() == ButtonState.SUCCESS) {
                    setEnabled(true);
                    state = ButtonState.NORMAL;
                    // Animate icon view opacity 0-1.
                    final ObjectAnimator oa = ObjectAnimator.ofFloat(UiIconButton.this, "alpha", 0f, 1f);
                    oa.setDuration(100);
                    oa.start();
                    iconView.setVisibility(View.VISIBLE);
                    // Rebuilds the state-list background and re-adds the now visible icon,
                    // discarding the checkmark layer.
                    applyLayout();
                }

            }
        }, 3000);
    }
}
