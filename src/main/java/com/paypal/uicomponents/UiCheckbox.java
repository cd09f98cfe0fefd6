/*
 * Builds a checkbox widget in code from styled XML attributes. The constructor reads its settings
 * into public fields and paints the box as three GradientDrawables (unchecked, pressed, checked)
 * layered under a tick. It then assembles a vertical root layout holding the checkbox row and at
 * most one footer row, either helper text or an error icon with a message. The inner
 * AppCompatCheckBox forwards checked changes and clicks to the two listener interfaces, passing
 * this widget as the source. Setters later update the shared fields and views in place, and an
 * accessibility delegate merges checkbox, error and helper text into one spoken description.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.format.DensityUtils;

public class UiCheckbox extends LinearLayoutCompat {
    /**
     * Called from the inner checkbox's change callback; while null, changes are not reported.
     */
    public CheckedChangeListener checkedChangeListener;

    public ClickListener clickListener;
    public AppCompatCheckBox checkbox;
    public LinearLayout.LayoutParams checkboxLayoutParams;
    public String checkboxText;
    public String helperText;
    /**
     * True only while helperText is non-empty; createHelperText reads it to decide whether to
     * build the helper view or drop it.
     */
    public boolean helperTextVisible = false;

    public int borderColor;

    public int pressedBorderSize;
    public TextView errorText;

    public int itemSpaceTop;

    public int itemSpaceBottom;

    public int footerIconSpaceRight;
    public int errorBorderSize;

    public int textColor;
    public int helperTextPaddingLeft;
    public int helperTextPaddingBottom;
    public int footerSpaceTop;

    public int footerIconColor;
    public TypedArray attributes;

    public int selectedBackgroundColor;
    public int borderColorSelected;

    public int errorBorderColor;
    public int helperTextColor;
    public int helperTextSpaceTop;

    public int itemPaddingStart;
    public int textStyle;

    public int helperTextStyle;

    /**
     * Read with default 1; only the value 2 changes anything, adding item padding to the checkbox
     * row and centring the error row vertically.
     */
    public int layoutMode;

    /**
     * Reset in the constructor to true only when an error message is also present.
     */
    public boolean errorEnabled;

    public ImageView errorIcon;
    public int iconDrawable;

    public int errorTextStyle;
    public LinearLayout checkboxContainer;

    public int borderSize;

    public int borderRadius;

    public int checkboxHeight;
    public int checkboxWidth;
    /**
     * Zero means no custom layout; any other resource is inflated beside the box in a horizontal
     * row instead of the checkbox's own text.
     */
    public int customLayoutResId;
    public int textSpaceLeft;

    /**
     * Kept as fields so setErrorEnabled can restroke them after construction; the state list
     * drawable built in the constructor holds these same instances.
     */
    public GradientDrawable checkedDrawable;
    public GradientDrawable pressedDrawable;
    public GradientDrawable uncheckedDrawable;

    public LinearLayout rootLayout;

    public View customView;

    public boolean checked;
    public int indicatorSize;
    /**
     * Field initialisers run after the super constructor, so getContext already returns the
     * context here.
     */
    public LinearLayout errorContainer = new LinearLayout(getContext());
    public TextView helperTextView;
    public String errorMessage = null;

    public UiCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The numeric indices below are positions in the UiCheckbox styleable array, and the style
        // supplies values the XML leaves out.
        attributes = getContext()
                .obtainStyledAttributes(attrs,
                        R.styleable.UiCheckbox,
                        R.style.UiCheckbox,
                        R.style.UiCheckbox);

        attributes.getColor(5, R.attr.ui_checkbox_item_indicator_background_color);

        selectedBackgroundColor = attributes.getColor(15,
                R.attr.ui_checkbox_item_indicator_background_color_selected);
        borderColor = attributes.getColor(33,
                R.attr.ui_checkbox_item_indicator_border_color);

        borderSize = attributes.getDimensionPixelSize(34,
                R.attr.ui_checkbox_item_indicator_border_size);
        borderRadius = attributes.getDimensionPixelSize(3,
                R.attr.ui_checkbox_item_indicator_border_radius);

        borderColorSelected = attributes.getColor(16,
                R.attr.ui_checkbox_item_indicator_border_color_selected);
        attributes.getDimensionPixelSize(32,
                R.attr.ui_spacing_sm);

        checkboxText = attributes.getString(36);
        helperText = attributes.getString(18);
        textSpaceLeft = attributes.getDimensionPixelSize(29,
                R.attr.ui_checkbox_item_text_space_left);

        errorEnabled = attributes.getBoolean(6,
                false);

        errorMessage = attributes.getString(13);

        checked = attributes.getBoolean(25,
                false);

        indicatorSize = attributes.getDimensionPixelSize(31,
                R.attr.ui_size_sm);



        errorBorderColor = attributes.getColor(11,
                R.attr.ui_checkbox_item_indicator_border_color_error);

        helperTextColor = attributes.getColor(20,
                R.attr.ui_checkbox_footer_text_color);

        // The default -2 equals LayoutParams.WRAP_CONTENT, so an unset width or height wraps the
        // content.
        checkboxWidth = attributes.getLayoutDimension(1,
                -2);

        checkboxHeight = attributes.getLayoutDimension(2,
                -2);

        // Unlike the other dimensions, this default is a literal 3 pixels.
        pressedBorderSize = attributes.getDimensionPixelSize(35,
                3);

        helperTextSpaceTop = attributes.getDimensionPixelSize(23,
                R.attr.ui_checkbox_footer_space_top);

        helperTextPaddingBottom = attributes.getDimensionPixelSize(21,
                R.attr.ui_border_width_none);

        itemSpaceTop = attributes.getDimensionPixelSize(27,
                R.attr.ui_checkbox_item_space_top);

        attributes.getDimensionPixelSize(17,
                R.attr.ui_checkbox_item_space_top);

        itemSpaceBottom = attributes.getDimensionPixelSize(26,
                R.attr.ui_checkbox_item_space_bottom);

        footerIconSpaceRight = attributes.getDimensionPixelSize(8,
                R.attr.ui_checkbox_footer_icon_space_right);

        errorBorderSize = attributes.getDimensionPixelSize(12,
                R.attr.ui_checkbox_item_indicator_border_size_error);

        textColor = attributes.getColor(37,
                R.attr.ui_checkbox_item_text_color);

        helperTextPaddingLeft = attributes.getDimensionPixelSize(22,
                R.attr.ui_size_lg);

        footerSpaceTop = attributes.getDimensionPixelSize(10,
                R.attr.ui_checkbox_footer_space_top);

        textStyle = attributes.getResourceId(0,
                R.style.UiBody);

        iconDrawable = attributes.getResourceId(7,
                R.drawable.ui_critical_alt);

        footerIconColor = attributes.getColor(9,
                R.attr.ui_checkbox_footer_icon_color_error);

        errorTextStyle = attributes.getResourceId(14,
                R.style.UiCheckbox_ErrorText);

        helperTextStyle = attributes.getResourceId(19,
                R.style.UiCaption);

         itemPaddingStart = attributes.getDimensionPixelSize(28,
                0);

         // An unset mode gives 1, the layout without extra item padding.
         layoutMode = attributes.getInteger(38, 1);

        customLayoutResId = attributes.getResourceId(4, 0);

        // Checked box: filled with the selected colour, and stroked only when the error state
        // applies.
        checkedDrawable = new GradientDrawable();
        checkedDrawable.setShape(GradientDrawable.RECTANGLE);
        checkedDrawable.setColor(selectedBackgroundColor);
        checkedDrawable.setCornerRadius(borderRadius);

        // the error state is only shown when there is a message to show
        errorEnabled = errorEnabled && !TextUtils.isEmpty(errorMessage) ? true: false;

        if(errorEnabled) {
            checkedDrawable.setStroke(errorBorderSize, errorBorderColor);
        }

        checkedDrawable.setSize(indicatorSize, indicatorSize);

            // Pressed box: white with the selected border colour, or the error border in the error
            // state.
            pressedDrawable = new GradientDrawable();
            pressedDrawable.setShape(GradientDrawable.RECTANGLE);
            pressedDrawable.setColor(Color.WHITE);
            pressedDrawable.setCornerRadius(borderRadius);

        if(errorEnabled) {
            pressedDrawable.setStroke(errorBorderSize, errorBorderColor);
        } else {
            pressedDrawable.setStroke(pressedBorderSize, borderColorSelected);
        }

        pressedDrawable.setSize(indicatorSize, indicatorSize);
            // Unchecked box: white with the normal border, or the error border in the error state.
            uncheckedDrawable = new GradientDrawable();
            uncheckedDrawable.setShape(GradientDrawable.RECTANGLE);
            uncheckedDrawable.setColor(Color.WHITE);
            uncheckedDrawable.setCornerRadius(borderRadius);

            if(errorEnabled) {
                uncheckedDrawable.setStroke(errorBorderSize,
                        errorBorderColor);
            } else {
                uncheckedDrawable.setStroke(borderSize, borderColor);
            }

            uncheckedDrawable.setSize(indicatorSize, indicatorSize);
        // A StateListDrawable uses the first matching entry, so order matters: a disabled box
        // always looks unchecked, a pressed box shows the pressed look even when checked, and the
        // empty state set must come last as the fallback.
        StateListDrawable backgroundDrawable = new StateListDrawable();
        backgroundDrawable.addState(new int[]{-android.R.attr.state_enabled}, uncheckedDrawable);
        backgroundDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        backgroundDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        backgroundDrawable.addState(new int[]{}, uncheckedDrawable);
        // The tick shows while pressed or checked; with no matching state this layer draws
        // nothing, leaving only the box.
        StateListDrawable tickDrawable = new StateListDrawable();

            tickDrawable.addState(new int[]{android.R.attr.state_pressed}, getResources()
                    .getDrawable(R.drawable.ic_checkbox_tick));

            tickDrawable.addState(new int[]{android.R.attr.state_checked}, getResources()
                    .getDrawable(R.drawable.ic_checkbox_tick));

            // box background with the tick drawn on top
            Drawable[] layers = {backgroundDrawable, tickDrawable};
            // Layers draw in array order, so the tick is painted over the box background.
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            rootLayout = new LinearLayout(getContext());
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            checkboxContainer = new LinearLayout(getContext());

            checkboxContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    checkboxWidth,
                    checkboxHeight));

        // Mode 2 pads the row at start, top and bottom; createHelperText later drops the bottom
        // padding when helper text follows.
        if(layoutMode == 2) {
            checkboxContainer.setPaddingRelative(itemPaddingStart, itemSpaceTop, 0, itemSpaceBottom);
        }

            checkbox = new AppCompatCheckBox(getContext());
            checkbox.setButtonDrawable(layerDrawable);
            checkbox.getCompoundPaddingLeft();
            // Set before the change listener is attached, so the initial state from XML does not
            // fire checkedChangeListener.
            checkbox.setChecked(checked);
            // Start padding on the checkbox is the gap between the box drawable and its label.
            checkbox.setPaddingRelative(textSpaceLeft, 0, 0, 0);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(checkedChangeListener != null) {
                        checkedChangeListener.onCheckedChanged(UiCheckbox.this, b);
                    }
                }
            });

            // Clicks on the inner checkbox reach clickListener with this widget, not the inner
            // view, as the argument.
            checkbox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null) {
                        clickListener.onClick(UiCheckbox.this);
                    }
                }
            });

            // Clearing the default background leaves only the layered button drawable visible.
            checkbox.setBackground(null);

        // Custom layout: box and inflated view sit side by side, centred vertically, and the
        // checkbox's own text and text style are not applied.
        if(customLayoutResId != 0) {
            checkboxContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            checkbox.setLayoutParams(params);

            checkboxContainer.addView(checkbox);
            if (customLayoutResId != 0) {
                customView = ViewGroup.inflate(getContext(), customLayoutResId, null);
            }

            checkboxContainer.addView(customView);
            // Tapping the custom view clicks the checkbox, which toggles it and fires both the
            // checked change and click listeners.
            customView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkbox.performClick();
                }
            });
        } else {
            // Default layout: the checkbox shows checkboxText in the configured style and colour.
            checkboxContainer.setOrientation(LinearLayout.VERTICAL);
            checkbox.setText(checkboxText);
            checkbox.setTextAppearance(textStyle);
            checkbox.setTextColor(textColor);
            checkboxContainer.addView(checkbox);

        }

        // Runs after the current message queue work, applying whatever checkboxLayoutParams holds
        // at that moment, so params assigned to the public field right after construction still
        // take effect.
        rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(checkboxLayoutParams != null) {
                        checkboxContainer.setLayoutParams(checkboxLayoutParams);
                    }
                }

            });

        // If no helper text is set, this empty, detached TextView stays in the field, so
        // helperTextOf returns it and the delegate finds no footer text.
        helperTextView = new TextView(getContext());

        if(!TextUtils.isEmpty(helperText)) {
            helperTextVisible = true;
            helperTextView = createHelperText();
        } else {
            helperTextVisible = false;
        }

        // The error row is an icon followed by the message, laid out horizontally below the
        // checkbox row.
        if (errorEnabled) {
            if(errorContainer == null) {
                errorContainer = new LinearLayout(getContext());
            }

            errorContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            errorContainer.setOrientation(LinearLayout.HORIZONTAL);
            errorContainer.setVisibility(View.VISIBLE);
            errorContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

            if(layoutMode == 2) {
                errorContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            errorIcon = new ImageView(getContext());
            errorIcon.setImageResource(iconDrawable);
            errorIcon.setImageTintList(ColorStateList.valueOf(footerIconColor));
            errorIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // The icon starts at the same item padding as the checkbox row and sits footerSpaceTop
            // below it, matching the message's top padding.
            errorIcon.setPaddingRelative(itemPaddingStart, footerSpaceTop, footerIconSpaceRight, 0);

            errorText = new TextView(getContext());
            errorText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            errorText.setTextAppearance(getContext(),errorTextStyle);
            errorText.setVisibility(VISIBLE);
            errorText.setText(errorMessage);
            errorText.setGravity(Gravity.CENTER);
            errorText.setPaddingRelative(0, footerSpaceTop, 0, 0);
            // the message is read as part of the checkbox description instead
            errorText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            errorText.setTypeface(DensityUtils.resolveFont(getContext(),
                    com.ixdabex.honeyandroid.R.font.pay_pal_sans_big_regular));
            // A polite live region lets accessibility services announce later changes to the
            // message text.
            errorText.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

            if(errorText.getParent() != null) {
                ((ViewGroup)errorText.getParent()).removeView(errorText);
            }

            if(errorIcon.getParent() != null) {
                ((ViewGroup)errorIcon.getParent()).removeView(errorIcon);
            }

            // Clears any earlier children so the row holds exactly the icon and the message.
            errorContainer.removeAllViews();
            errorContainer.removeAllViewsInLayout();

            errorContainer.addView(errorIcon);
            errorContainer.addView(errorText);
        } else {
            // The accessibility delegate treats a null errorText as no error.
            errorText = null;
        }

            // Index 0 is always the checkbox row; index 1 is the single footer slot.
            rootLayout.addView(checkboxContainer, 0);

            // the helper text takes the footer slot before the error row
            if(helperTextVisible) {
                rootLayout.addView(helperTextView, 1);
            } else if(errorEnabled) {
                // Reached only when no helper text shows; with both present the error row is built
                // but not attached, though the box still uses the error border.
                rootLayout.addView(errorContainer, 1);
            }

            addView(rootLayout);

            // Installed on the inner checkbox, so the node that takes accessibility focus carries
            // the merged description.
            setCheckboxAccessibilityDelegate(new CheckboxAccessibilityDelegate(this));

            // Views inflated without an android:id get a generated one, so the widget always has
            // an id.
            if (getId() == NO_ID) {
                setId(View.generateViewId());
            }

            // Every attribute has been read by now; the TypedArray must be recycled and is not
            // used after this.
            attributes.recycle();
    }

    private TextView getHelperText() {
        return helperTextView;
    }


    private void setCheckboxAccessibilityDelegate(CheckboxAccessibilityDelegate accessibilityDelegate) {

        if(getCheckbox() != null) {
            ViewCompat.setAccessibilityDelegate(getCheckbox(), accessibilityDelegate
            );
        }
    }

    /**
     * Static accessor the nested delegate uses to reach the private helper getter through its
     * owner.
     */
    public static TextView helperTextOf(UiCheckbox uiCheckbox) {
        return uiCheckbox.getHelperText();
    }

    public AppCompatCheckBox getCheckbox() {
        return checkbox;
    }

    public LinearLayout.LayoutParams getCheckboxLayoutParams() {
        return checkboxLayoutParams;
    }

    public String getCheckboxText() {
        return checkboxText;
    }

    /**
     * Replaces the footer helper view at index 1; an empty or null text removes it and clears the
     * field, so helperTextOf then returns null. If the error row already sits at index 1, the new
     * helper is inserted before it.
     */
    public void setCheckboxHelperText(String text) {
        helperText = text;
        if(!TextUtils.isEmpty(text)) {
            helperTextVisible = true;
            rootLayout.removeViewInLayout(helperTextView);
            helperTextView = createHelperText();
            rootLayout.addView(helperTextView, 1);
        } else {
            helperTextVisible = false;
            rootLayout.removeViewInLayout(helperTextView);
            helperTextView = null;
        }

        }

    /**
     * The colour is stored even when no helper view exists, so a helper created later by
     * setCheckboxHelperText picks it up.
     */
    public void setCheckboxHelperTextColor(int color) {
        helperTextColor = color;
        if(getHelperText() != null) {
            getHelperText().setTextColor(helperTextColor);
        }
    }

    /**
     * Applies immediately and keeps the params, so the posted constructor task applies them again
     * if it has not yet run.
     */
    public void setCheckboxLayoutParams(LinearLayout.LayoutParams checkboxLayoutParams) {
        this.checkboxLayoutParams = checkboxLayoutParams;
        if(checkboxLayoutParams != null) {
            checkboxContainer.setLayoutParams(checkboxLayoutParams);
        }
    }

    public void setCheckboxText(String text) {
        checkboxText = text;
        checkbox.setText(text);
    }

    /**
     * CompoundButton only notifies when the state actually changes, so setting the current value
     * does not fire checkedChangeListener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        checkbox.setChecked(checked);
    }

    /**
     * Only restrokes the three box drawables; the error row is hidden in both cases, and the
     * delegate's hasError then reads false. It does not add the error row if none was built.
     */
    public void setErrorEnabled(boolean errorEnabled) {
        if(errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
        this.errorEnabled = errorEnabled;
        if(errorEnabled) {
            checkedDrawable.setStroke(errorBorderSize, errorBorderColor);
            pressedDrawable.setStroke(errorBorderSize, errorBorderColor);
            uncheckedDrawable.setStroke(errorBorderSize, errorBorderColor);
        } else {
            uncheckedDrawable.setStroke(borderSize, borderColor);
            pressedDrawable.setStroke(pressedBorderSize, borderColorSelected);
            // Without error the checked box gets a stroke of borderSize in its own fill colour, so
            // no separate border colour shows.
            checkedDrawable.setStroke(borderSize, selectedBackgroundColor);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Overloads the View method with a different parameter type; it only sets the listener that
     * the inner checkbox's click handler calls.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Reuses the existing helper view when there is one and restyles it from the current fields;
     * it returns null and clears the field when helperTextVisible is false, so callers must set
     * that flag first.
     */
    public final TextView createHelperText() {
        if (helperTextVisible) {
            if (helperTextView == null) {
                helperTextView = new TextView(getContext());
            }

            helperTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            helperTextView.setTextAppearance(getContext(), helperTextStyle);
            helperTextView.setTextColor(helperTextColor);
            helperTextView.setVisibility(VISIBLE);
            helperTextView.setText(helperText);
            helperTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            helperTextView.setPaddingRelative(helperTextPaddingLeft,
                    helperTextSpaceTop,
                    0,
                    helperTextPaddingBottom);

            // In mode 2 the checkbox row loses its bottom padding so the helper text follows it
            // directly.
            if(layoutMode == 2) {
                checkboxContainer.setPaddingRelative(itemPaddingStart, itemSpaceTop, 0, 0);
            }


            helperTextView.setTypeface(DensityUtils.resolveFont(getContext(),
                    com.ixdabex.honeyandroid.R.font.pay_pal_sans_big_regular));
        } else {
            helperTextView = null;
        }
        return helperTextView;
    }

    // Reads the checkbox text together with the error or helper text as one description.
    public class CheckboxAccessibilityDelegate extends AccessibilityDelegateCompat {
        /**
         * The widget whose checkbox and helper text are read; errorText and errorContainer come
         * from the enclosing instance.
         */
        public final UiCheckbox owner;

        public CheckboxAccessibilityDelegate(UiCheckbox uiCheckbox) {
            this.owner = uiCheckbox;
        }

        /**
         * Starts from the platform description, then sets info text in steps where each later step
         * overwrites the earlier one, so helper text wins over the error message when both apply.
         */
        @Override
        public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(v, info);

            CharSequence checkboxText = null;

            CheckBox checkBox = owner.getCheckbox();

            if (checkBox != null) {
                checkboxText = checkBox.getText();
            }

            TextView helperText = helperTextOf(owner);
            // An error is read only while the error row exists and is visible, which is false
            // after setErrorEnabled hides it.
            final boolean hasError = errorText != null && errorContainer != null
                    && errorContainer.getVisibility() == View.VISIBLE;
            final boolean hasPreCheckboxText = !TextUtils.isEmpty(null);
            final boolean hasPostCheckboxText = !TextUtils.isEmpty(null);
            final boolean hasCheckboxTextAddition = !TextUtils.isEmpty(null);
            final boolean hasCheckboxText = !TextUtils.isEmpty(checkboxText);
            // A null helper view or an empty detached one both count as no footer.
            final boolean hasFooterText = helperText != null && !TextUtils.isEmpty(helperText.getText());

            if(hasCheckboxText) {
                info.setText(checkboxText);
            }

            // Example: with label "Accept terms" and message "Required" the text becomes "Accept
            // terms Required"; a null label concatenates as "null".
            if (hasError) {
                String text = checkboxText + " " + errorText.getText();
                info.setText(text);
            }

            // Overwrites any error description with the label followed by the helper text.
            if(hasFooterText) {
                String text = checkboxText + " " + helperText.getText();
                info.setText(text);
            }

            if (hasPreCheckboxText) {
                if (hasFooterText) {
                    String text = (String) null + " " + checkboxText+ " " + helperText.getText();
                    info.setText(text);
                } else {
                    String text = (String) null + " " + checkboxText;
                    info.setText(text);
                }
            }

            if (hasPostCheckboxText) {

                if (hasFooterText) {
                    String text = (String) null + " " + String.valueOf(checkboxText) + " " + String.valueOf(helperText.getText()) + " " + (String) null;
                    info.setText(text);
                } else {
                    String text = (String) null + " " + String.valueOf(checkboxText) + " " + (String) null;
                    info.setText(text);
                }
            }

            if (hasCheckboxTextAddition) {
                if (hasFooterText) {
                    String text = (String) null + " " + String.valueOf(checkboxText) + " " + String.valueOf(helperText.getText()) + " " + (String) null;
                    info.setText(text);
                } else {
                    String text = (String) null + " " + String.valueOf(checkboxText) + " " + (String) null;
                    info.setText(text);
                }
            }
        }
    }

    /**
     * Receives this widget and the new state whenever the inner checkbox's checked state changes,
     * including changes made through setChecked.
     */
    public interface CheckedChangeListener {
        void onCheckedChanged(UiCheckbox group,  boolean isChecked);
    }

    /**
     * Receives this widget as the view argument when the inner checkbox, or a custom view
     * forwarding to it, is clicked.
     */
    public interface ClickListener {
        void onClick(View group);
    }
}
