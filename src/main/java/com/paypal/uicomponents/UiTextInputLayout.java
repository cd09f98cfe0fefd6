package com.paypal.uicomponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import inpututils.CurrencyTextWatcher;
import app.format.DensityUtils;
import app.ui.PasswordToggleListener;

public class UiTextInputLayout extends TextInputLayout {

    public final static int DEFAULT_ID = 0;

    public TypedArray ta;

    public int styleVariant;

    public int backgroundColor;

    public int borderSize;

    public int borderColor;

    public int focusedBorderColor;

    public int cachedDefaultBorderColor;

    public int cachedFocusedBorderColor;

    public int defaultBorderWidth;

    public int focusedBorderWidth;

    public int defaultBorderColorBackup;

    public int focusedBorderColorBackup;

    public int errorBorderColor;

    public int focusedErrorBorderColor;

    public float[] cornerRadii;

    public boolean hasCornerRadii = false;

    public int borderRadius;

    public String helperText;

    public boolean helperVisible;

    public String hintText;

    public int hintTextColor;

    public float lineSpacingMultiplier;

    public int textSize;

    public int textDirection;

    public boolean errorState;

    public int minHeight;

    public boolean startIconVisible;

    public boolean endIconVisible;

    public int fontFamilyRes;

    public float minTextSize;

    public LinearLayout stateIndicatorLayout;

    public ImageView stateIndicatorIcon;

    public TextView stateIndicatorText;

    public StateListDrawable backgroundDrawable;

    public EditText editText;

    public int endIconTint;

    public int startIconTint;

    public String endIconDescription;

    public int endIconRes;

    public int startIconRes;

    public int errorIconRes;

    public int errorIconTint;

    public String errorMessage = null;

    public String successMessage = null;

    public boolean passwordToggleEnabled;

    public int paddingLeft;

    public int paddingRight;

    public int paddingTopEntered;

    public int paddingBottomEntered;

    public String passwordToggleDescription;

    public int passwordToggleTint;

    public String prefixText;

    public boolean prefixVisible = false;

    public int prefixTextColor;

    public View bottomLayout;

    public final boolean endIconListenerEnabled = true;

    public Typeface customTypeface;

    public Typeface typeface;

    public int maxCharacterLimit;

    public boolean hintAnimated;

    public CurrencyTextWatcher characterCounter;

    public boolean currencyPrefixEnabled;

    public Locale locale;

    public Currency currency;

    public boolean isRtl;

    public int backgroundSpaceTop;

    public boolean maskApplied = false;

    public int endIconPaddingRight;

    public int customTypefaceRes;

    public String placeholderText = "";

    public int placeholderColor;

    public boolean passwordVisible = false;

    public int passwordToggleIconRes;

    public boolean successState;

    public int successIconRes;

    public int successIconTint;

    public String suffixText;

    public boolean suffixVisible = false;

    public int suffixTextColor;

    public boolean helperTextEnabled = true;

    public int helperTextColor;

    public int hintStyle;

    public int captionStyle;

    public int errorStyle;

    public int prefixStyle;

    public int suffixStyle;

    public int fontScaleAdjustCount = 0;

    public UiTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ta = getContext().obtainStyledAttributes(attrs,
                        R.styleable.UiTextInputLayout,
                        R.style.UiTextInputDefault,
                        R.style.UiTextInputDefault);
        // Any variant other than 2, including the default 1, keeps the first attribute array.
        styleVariant = ta.getInt(
                70,
                1);

        // Variant 2 reads the attributes again with the V2 default style. Every read below then
        // takes its fallback values from that style.
        if (styleVariant == 2) {
            ta.recycle();
            ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.UiTextInputLayout,
                    0,
                    R.style.UiV2TextInputDefault);
        }

        backgroundColor = ta.getColor(
                11,
                R.attr.ui_textinput_background_color
        );

        int backgroundColorErrorDefault = ta.getColor(
                17,
                R.attr.ui_color_grey_400
        );

        borderRadius = ta.getDimensionPixelSize(
                13,
                R.attr.ui_textinput_border_radius
        );

        borderSize = ta.getDimensionPixelSize(
                12,
                R.attr.ui_textinput_border_size
        );

        ta.getColor(
                15,
                R.attr.ui_textinput_border_color_error
        );

        borderColor = ta.getColor(
                14,
                R.attr.ui_textinput_border_color
        );

        focusedBorderColor = ta.getColor(
                16,
                R.attr.ui_color_blue_600
        );

        errorBorderColor = ta.getColor(
                14,
                R.attr.ui_textinput_border_color_error
        );

        focusedErrorBorderColor = ta.getColor(
                16,
                R.attr.ui_textinput_border_color_error
        );

        ta.getColor(
                14,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_border_color)
        );

        ta.getColor(
                16,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_color_blue_600)
        );

        helperText = ta.getString(
                34
        );

        helperVisible = ta.getBoolean(
                36,
                true
        );

        hintText = ta.getString(
                39
        );

        hintTextColor = ta.getColor(55,
                R.attr.ui_textinput_text_label_color
        );

        lineSpacingMultiplier = ta.getFloat(
                1,
                R.attr.ui_line_height_md
        );

        textSize = ta.getDimensionPixelSize(
                0,
                R.attr.ui_size_text_200
        );

        errorState = ta.getBoolean(
                24,
                false
        );

        minHeight = (int) DensityUtils.pxToDp(ta.getLayoutDimension(
                33,
                R.dimen.ui_text_input_height),
                getContext()
        );

        startIconVisible = ta.getBoolean(
                21,
                false
        );

        endIconVisible = ta.getBoolean(
                22,
                false
        );

        fontFamilyRes = ta.getResourceId(
                2,
                R.attr.ui_font_family_400
        );

        minTextSize = ta.getDimensionPixelSize(
                32,
                R.attr.ui_size_text_100
        );

        endIconRes = ta.getResourceId(
                60,
                DEFAULT_ID // Default drawable
        );

        startIconRes = ta.getResourceId(
                41,
                DEFAULT_ID // Default drawable
        );

        endIconTint = ta.getColor(
                61,
                DEFAULT_ID
        );

        startIconTint = ta.getColor(
                42,
                DEFAULT_ID
        );

        endIconDescription = ta.getString(
                59
        );

        errorIconRes = ta.getResourceId(
                26,
                R.drawable.ui_critical_alt
        );

        errorIconTint = ta.getColor(
                27,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_footer_icon_color_error)
        );

        errorMessage = ta.getString(
                28
        );

        passwordToggleEnabled = ta.getBoolean(
                53,
                false
        );

        ta.getDimensionPixelSize(
                38,
                R.attr.ui_textinput_footer_space_top
        );

        helperTextColor = ta.getColor(
                35,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_footer_text_color)
        );

        placeholderText = ta.getString(
                54
        );

        passwordToggleDescription = ta.getString(
                50
        );

        passwordToggleIconRes = ta.getResourceId(
                51,
                DEFAULT_ID
        );

        passwordToggleTint = ta.getColor(
                52,
                getResources().getColor(
                        R.color.ui_icon_primary
                )
        );

        prefixText = ta.getString(
                56
        );

        prefixTextColor = ta.getColor(
                58,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_text_label_color)
        );

        suffixText = ta.getString(
                67
        );

        suffixTextColor = ta.getColor(
                69,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_text_label_color)
        );

        hintAnimated = ta.getBoolean(
                45,
                false
        );

        currencyPrefixEnabled = ta.getBoolean(
                20,
                false);

        ta.getDimensionPixelSize(
                29,
                R.attr.ui_spacing_md
        );

        ta.getDimensionPixelSize(
                31,
                0
        );

        captionStyle = ta.getResourceId(
                37,
                R.attr.UiCaption
        );

        prefixStyle = ta.getResourceId(
                57,
                R.attr.UiCaption
        );

        suffixStyle = ta.getResourceId(
                68,
                R.attr.UiCaption
        );

        hintStyle = ta.getResourceId(
                40,
                R.style.HintText
        );

        errorStyle = ta.getResourceId(
                30,
                R.style.ErrorText
        );

        backgroundSpaceTop = ta.getDimensionPixelSize(
                9,
                R.attr.ui_textinput_background_space_top
        );

        ta.getDimensionPixelSize(
                4,
                R.attr.ui_textinput_background_space_bottom
        );

        paddingLeft = ta.getDimensionPixelSize(
                8,
                R.attr.ui_textinput_background_space_left
        );

        paddingRight = ta.getDimensionPixelSize(
                6,
                R.attr.ui_textinput_background_space_right
        );

        paddingTopEntered = ta.getDimensionPixelSize(
                10,
                R.attr.ui_textinput_background_space_top_entered
        );

        paddingBottomEntered = ta.getDimensionPixelSize(
                5,
                R.attr.ui_textinput_background_space_bottom_entered
        );

        endIconPaddingRight = ta.getDimensionPixelSize(
                7,
                R.attr.ui_size_xl_2
        );

        maxCharacterLimit = ta.getInt(
                44,
                -1
        );

        textDirection = ta.getInt(
                3,
                4
        );

        successState = ta.getBoolean(
                63,
                false
        );

        successIconRes = ta.getResourceId(
                64,
                R.drawable.ui_check_circle_alt
        );

        successMessage = ta.getString(
                66
        );

        successIconTint = ta.getColor(
                65,
                DensityUtils.resolveColorAttr(getContext(), R.attr.ui_textinput_footer_icon_color_success)
        );


        // border init
        this.defaultBorderColorBackup = this.borderColor;
        // The backups keep the colors read from attributes. The helper, error and success states
        // overwrite borderColor and focusedBorderColor, and the backups are what state 0,
        // hideStateIndicator and applyAttributes restore.
        this.focusedBorderColorBackup = this.focusedBorderColor;

        // Apply Locale
        String localeString = ta.getString(
                43
        );

        // new Locale(String) treats the whole string as a language code. For example, "fr" gives
        // French with no country. With no attribute, the device default locale is used.
        if (localeString != null) {
            this.locale = new Locale(localeString);
        } else {
            this.locale = Locale.getDefault();
        }

        // Apply Currency
        String currencyCode = ta.getString(
                18
        );

        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // code. A missing code leaves currency null until applyAttributes calls setCurrency.
        if (currencyCode != null) {
            this.currency = Currency.getInstance(currencyCode);
        }

        placeholderColor = ta.getColor(
                19,
                getResources().getColor(R.color.ui_text_primary_hint)
        );

        customTypefaceRes = ta.getResourceId(
                62,
                DEFAULT_ID
        );

        typeface = DensityUtils.loadTypeface(getContext(), fontFamilyRes);

        if (customTypefaceRes != DEFAULT_ID) {
            customTypeface = DensityUtils.loadTypeface(getContext(), customTypefaceRes);
        }

        // isRtl is read before applyAttributes, so the RTL branches in the prefix and suffix
        // setters see it during construction.
        isRtl = getContext().getResources().getBoolean(R.bool.rtl_enabled);

        applyAttributes();

        // ta is recycled here, so no code after this line may read from it.
        ta.recycle();
    }

    public static void applyPaddingRelative(EditText editText, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (editText != null){
            editText.setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * This needs currency to be non-null, which setCurrency guarantees once applyAttributes has
     * run. Fraction digits follow the currency, for example 2 for USD and 0 for JPY.
     */
    @NonNull
    private DecimalFormat getCurrencyFormatter() {
        NumberFormat.getCurrencyInstance();
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        currencyFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        currencyFormat.setCurrency(currency);
        return (DecimalFormat) currencyFormat;
    }

    private int getErrorColor() {
        if (styleVariant != 2) {
            return DensityUtils.resolveColorAttr(
                    getContext(), R.attr.ui_textinput_border_color_error
            );
        }
        return DensityUtils.resolveColorAttr(
                getContext(), R.attr.ui_v2_color_orange_400
        );
    }

    /**
     * States: 0 is default, 1 is helper, 2 is error, 3 is success. States 1 to 3 set their flags
     * so only one is true, and they return early. State 0 and any other value fall through to hide
     * the indicator.
     */
    private void setLayoutStates(int state){
        switch (state) {
            //  state default
            case 0:
                borderColor = defaultBorderColorBackup;
                focusedBorderColor = focusedBorderColorBackup;
                refreshDrawableState();
                break;
            //  state helpertext
            case 1:
                helperVisible = true;
                errorState = false;
                successState = false;
                setHintTextAppearance(hintStyle);
                // Helper text is shown only when it is non-empty and enabled. Otherwise
                // helperTextEnabled is forced to false so that hideStateIndicator's condition can
                // pass.
                if (!TextUtils.isEmpty(helperText) && helperTextEnabled){
                    borderColor = errorBorderColor;
                    focusedBorderColor = focusedErrorBorderColor;
                    showStateMessage(helperText, 1, 0);
                } else {
                    helperTextEnabled = false;
                    hideStateIndicator();
                }
                refreshDrawableState();
                return;
            //  state error
            case 2:
                errorState = true;
                helperVisible = false;
                successState = false;
                // With an empty error message, only the flags change. The border colors, hint
                // style and indicator stay as they were.
                if (!TextUtils.isEmpty(errorMessage)){
                    if (errorBorderColor != -1 && focusedErrorBorderColor != -1){
                        borderColor = getErrorColor();
                        focusedBorderColor = getErrorColor();
                    } else {
                        borderColor = errorBorderColor;
                        focusedBorderColor = focusedErrorBorderColor;
                    }
                    // In error state the floating hint switches to the error text style.
                    setHintTextAppearance(errorStyle);
                    showStateMessage(errorMessage, 2, errorIconRes);
                }
                refreshDrawableState();
                return;
            //  state success
            case 3:
                successState = true;
                helperVisible = false;
                errorState = false;
                setHintTextAppearance(hintStyle);
                if (!TextUtils.isEmpty(successMessage)){
                    borderColor = errorBorderColor;
                    focusedBorderColor = focusedErrorBorderColor;
                    showStateMessage(successMessage, 3, successIconRes);
                }
                refreshDrawableState();
                return;
        }
        if (stateIndicatorLayout != null) {
            stateIndicatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the same text again makes the text's change listeners run over it once more. In RTL,
     * masked text is then forced to left-to-right direction.
     */
    private void setMaskingText(UiEditText uiEditText){
        if(!TextUtils.isEmpty(uiEditText.getMask())){
            maskApplied = true;
            Editable text = uiEditText.getText();
            uiEditText.setText(text);
            if (isRtl){
                getEditText().setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }
    }

    /**
     * Top padding is added only for a static label, meaning a non-empty hint that is not animated.
     * The negative compound padding pulls the text toward the start icon.
     */
    private void setPaddingForLeftDrawable(EditText editText) {
        if (startIconVisible){
            if(TextUtils.isEmpty(hintText) || hintAnimated) {
                editText.setPaddingRelative(paddingLeft, 0, paddingRight, 0);
            } else {
                editText.setPaddingRelative(paddingLeft, backgroundSpaceTop, paddingRight, 0);
            }
            editText.setCompoundDrawablePadding(-12);
        }
    }

    private void setPaddingForRightDrawable(EditText editText) {
        if (endIconVisible){
            // endIconPaddingRight is used unless a prefix or currency prefix is shown in RTL. In
            // that case the normal right padding and the label top space are used.
            if ((!prefixVisible && !currencyPrefixEnabled) || !isRtl) {
                //  set padding without prefix.
                int paddingTop = 0;
                if (!TextUtils.isEmpty(hintText) && !hintAnimated) {
                    paddingTop = backgroundSpaceTop;
                }
                applyPaddingRelative(editText, paddingLeft, paddingTop, endIconPaddingRight, 0);
            } else {
                //  set padding based on prefix
                applyPaddingRelative(editText, paddingLeft, backgroundSpaceTop, paddingRight, 0);
            }
        }
    }

    private void setTextInputAccessibilityDelegate(TextInputAccessibilityDelegate delegate) {
        if (getEditText() != null) {
            ViewCompat.setAccessibilityDelegate(getEditText(), delegate);
        }
    }

    /**
     * Shows the keyboard if the given view is focused.
     *
     * @param editText The view whose focus is checked.
     */
    public final void showKeyboard(View editText) {
        // Only the focus of the given view is checked. The soft input is always requested for this
        // layout's own edit text.
        if (editText.isFocused()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * A cached border color of -1 means "use borderColor / focusedBorderColor". Any other cached
     * value is stroked instead.
     */
    public final GradientDrawable createBoxBackground(boolean isFocused) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(backgroundColor);
        if (isFocused && hasCornerRadii) {
            // Apply corner radii directly to each corner
            backgroundDrawable.setCornerRadii(cornerRadii);
            // In error state the error color is written into a field, not only into the drawable.
            // It stays there until setLayoutStates(0) or hideStateIndicator restores the backups.
            if (errorState) {
                if (cachedFocusedBorderColor == -1) {
                    focusedBorderColor = getErrorColor();
                } else  {
                    cachedFocusedBorderColor = getErrorColor();
                }
            }
            if (cachedFocusedBorderColor == -1) {
                backgroundDrawable.setStroke(focusedBorderWidth, focusedBorderColor);
            } else {
                backgroundDrawable.setStroke(focusedBorderWidth, cachedFocusedBorderColor);
            }
        } else if (!isFocused && hasCornerRadii) {
            // Apply corner radii directly to each corner
            backgroundDrawable.setCornerRadii(cornerRadii);
            if (errorState) {
                if (cachedDefaultBorderColor == -1) {
                    borderColor = getErrorColor();
                } else  {
                    cachedDefaultBorderColor = getErrorColor();
                }
            }
            if (cachedDefaultBorderColor == -1) {
                backgroundDrawable.setStroke(defaultBorderWidth, borderColor);
            } else {
                backgroundDrawable.setStroke(defaultBorderWidth, cachedDefaultBorderColor);
            }
        } else if (isFocused){
            backgroundDrawable.setCornerRadius(borderRadius);
            // The focused stroke width comes from the ui_border_width_sm attribute and is
            // converted from dp to px. The unfocused stroke uses borderSize, which is already in
            // px.
            backgroundDrawable.setStroke((int)DensityUtils.dpToPx(DensityUtils.resolveDimensionAttr(getContext(), R.attr.ui_border_width_sm), getContext()), focusedBorderColor);
        } else {
            backgroundDrawable.setCornerRadius(borderRadius);
            backgroundDrawable.setStroke(borderSize, borderColor);
        }
        return backgroundDrawable;
    }

    /**
     * Hides the state indicator layout if no error or success state is active and helper text is disabled.
     * Also resets the border colors to their default values and refreshes the drawable state.
     */
    public final void hideStateIndicator() {
        // All four conditions must hold. An active error or success message, or enabled helper
        // text, keeps the indicator and its border colors.
        if (stateIndicatorLayout != null && !errorState && !successState && !helperTextEnabled) {
            stateIndicatorLayout.setVisibility(View.GONE);
            borderColor = defaultBorderColorBackup;
            focusedBorderColor = focusedBorderColorBackup;
            refreshDrawableState();
        }
    }

    /**
     * Inflates the state indicator layout and initializes its views if not already done.
     * Sets up the state indicator layout, icon, and text views.
     */
    public final void inflateStateIndicator() {
        // The bottom layout is inflated only once. With a non-null root, View.inflate attaches the
        // inflated views to this layout and returns this layout. So bottomLayout is this view, and
        // the lookups search its whole tree.
        if (bottomLayout == null) {
            if (styleVariant != 2) {
                bottomLayout = View.inflate(getContext(), R.layout.ui_text_input_bottom_layout, this);
            } else {
                bottomLayout = View.inflate(getContext(), R.layout.v2_ui_text_input_bottom_layout, this);
            }
            stateIndicatorLayout = bottomLayout.findViewById(R.id.state_indicator_layout);
            stateIndicatorIcon = bottomLayout.findViewById(R.id.state_indicator_icon);
            stateIndicatorText = bottomLayout.findViewById(R.id.state_indicator_text);
        }
        stateIndicatorLayout.setVisibility(View.VISIBLE);
        // A polite live region makes screen readers announce changes to the state message without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(stateIndicatorText, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    }

    /**
     * A UiEditText with a mask gets no character counter. The counter is created only once, and
     * later calls only update its limit.
     */
    public final void setupCharacterCounter() {
        boolean hasMask = false;
        if(getEditText() instanceof UiEditText){
            hasMask = ((UiEditText) getEditText()).hasMask;
        }
        if(!hasMask) {
            if (characterCounter == null) {
                characterCounter = new CurrencyTextWatcher(getEditText(), locale, currency, currencyPrefixEnabled, getMaxCharacterLimit());
            }
            // A limit of -1 means no limit. The watcher is attached only when there is a limit or
            // a currency prefix.
            if (getMaxCharacterLimit() > -1 || currencyPrefixEnabled) {
                characterCounter.maxLength = getMaxCharacterLimit();
                characterCounter.listener = new CurrencyTextWatcher.Listener() {};
                if (characterCounter.maxLength > -1 || characterCounter.currencyEnabled) {
                    // re-register so the watcher is attached only once
                    TextView counterEditText = characterCounter.editText;
                    counterEditText.removeTextChangedListener(characterCounter);
                    counterEditText.addTextChangedListener(characterCounter);
                }
            }
        }
    }

    /**
     * Applies various attributes to the TextInputLayout, setting the hint text, box background mode,
     * and handling state-specific configurations based on the provided styles and parameters.
     * Configures the password toggle, start and end icons, and other UI elements based on initialization variables.
     */
    public final void applyAttributes() {
        // Many setters call applyAttributes again. Everything here must be safe to repeat: hint,
        // reflection, states, icons, listeners, prefix and suffix.
        setHintText(hintText);
        setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_FILLED);
        try{

            // Reflection sets the TextInputLayout fields named "L" and "M" to 0 on this instance.
            // If either field is absent, the exception is swallowed and the rest of
            // applyAttributes still runs.
            @SuppressLint("SoonBlockedPrivateApi")
            Field boxLabelTopHeight = TextInputLayout.class.getDeclaredField("L");
            boxLabelTopHeight.setAccessible(true);
            boxLabelTopHeight.set(this, 0);
            @SuppressLint("SoonBlockedPrivateApi")
            Field boxLabelNormalTopPadding = TextInputLayout.class.getDeclaredField("M");
            boxLabelNormalTopPadding.setAccessible(true);
            boxLabelNormalTopPadding.set(this, 0);

        } catch (NoSuchFieldException e) {
            e.getMessage();
        } catch (IllegalAccessException e){
            e.getMessage();
        }
        setClipToPadding(false);

        // Handle the states
        if (helperVisible && !TextUtils.isEmpty(helperText)){
            setLayoutStates(1);
        } else if (errorState && !TextUtils.isEmpty(errorMessage)){
            setLayoutStates(2);
        } else if (successState && !TextUtils.isEmpty(successMessage)){
            setLayoutStates(3);
        }

        // With a non-animated hint, the border colors return to their backups. This replaces
        // colors set by the state handling above.
        if (!hintAnimated){
            borderColor = defaultBorderColorBackup;
            focusedBorderColor = focusedBorderColorBackup;
            setHintTextAppearance(hintStyle);

        }

        // Password toggle set visibility
        if (passwordToggleEnabled) {
            // StateListDrawable picks the first matching entry. The checked state (ui_show_alt)
            // must come before the empty catch-all state (ui_hide_alt), or the catch-all would
            // always win.
            StateListDrawable defaultIcon = new StateListDrawable();
            defaultIcon.addState(new int[]{ android.R.attr.state_checked}, ResourcesCompat.getDrawable(getContext().getResources(),
                    R.drawable.ui_show_alt, getContext().getTheme()));
            defaultIcon.addState(new int[0], ResourcesCompat.getDrawable(getContext().getResources(),
                    R.drawable.ui_hide_alt, getContext().getTheme()));

            setPasswordVisibilityToggleEnabled(true);
            if (passwordToggleIconRes == DEFAULT_ID) {
                setPasswordVisibilityToggleDrawable(defaultIcon);
            } else {
                setPasswordVisibilityToggleDrawable(passwordToggleIconRes);
            }

            // A tint of DEFAULT_ID (0) falls back to the ui_icon_primary color.
            if (passwordToggleTint == DEFAULT_ID) {
                setPasswordVisibilityToggleTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.ui_icon_primary)));
            } else {
                setPasswordVisibilityToggleTintList(ColorStateList.valueOf(passwordToggleTint));
            }

            // setEndIconOnClickListener keeps a single listener. If endIconVisible is also true,
            // the no-op listener set below replaces this toggle listener.
            setEndIconOnClickListener(new PasswordToggleListener(this));
            setPasswordVisibilityToggleContentDescription(passwordToggleDescription);
        } else {
            setPasswordVisibilityToggleEnabled(false);
        }

        // Apply left drawable
        if (startIconVisible) {
            setStartIconVisible(true);
            setStartIconDrawable(startIconRes);
            setStartIconTintMode(PorterDuff.Mode.SRC_IN);
            setStartIconTintList(ColorStateList.valueOf(startIconTint));
        }

        if (endIconVisible) {
            setEndIconActivated(true);
            setEndIconVisible(true);
            // A resource or tint of DEFAULT_ID leaves the current end icon drawable or tint
            // unchanged.
            if (endIconRes != DEFAULT_ID){
                setEndIconDrawable(endIconRes);
            }
            if (endIconTint != DEFAULT_ID) {
                setEndIconTintList(ColorStateList.valueOf(endIconTint));
            }

            setEndIconContentDescription(endIconDescription);

            if (endIconListenerEnabled) {
                setEndIconOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        // setCurrency runs last, so a currency still null from the constructor becomes USD before
        // any formatter needs it.
        setTextInputPrefixText(prefixText);
        setTextInputPrefixTextColor(prefixTextColor);
        setTextInputSuffixText(suffixText);
        setTextInputSuffixTextColor(suffixTextColor);
        setCurrency(currency);
    }

    /**
     * The padding calls below run in order and each one overwrites the last. When both icons are
     * visible, the final block decides the padding.
     */
    public final void updateEditTextPadding(View view, boolean hasFocus, EditText editText) {
        applyPaddingRelative(editText, paddingLeft, backgroundSpaceTop, paddingRight, 0);

        if (hintAnimated) {

            if (hasFocus) {
                showKeyboard(view);
                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint(placeholderText);
                }
            } else {
                // With an animated hint, an unfocused empty field gets the entered top and bottom
                // padding.
                if (TextUtils.isEmpty(getEditText().getText())) {
                    applyPaddingRelative(editText, paddingLeft, paddingTopEntered, paddingRight, paddingBottomEntered);
                }
                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint("");
                }
            }

            if (TextUtils.isEmpty(hintText)) {
                // no label
                editText.setPadding(paddingLeft, paddingTopEntered, paddingRight, paddingBottomEntered);
            }
        } else {
            if (hasFocus) {
                showKeyboard(view);
                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint(placeholderText);
                }
            } else {
                applyPaddingRelative(editText, paddingLeft, backgroundSpaceTop, paddingRight, 0);

                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint("");
                }
            }

            if (TextUtils.isEmpty(hintText) && !TextUtils.isEmpty(placeholderText)) {
                // no label
                editText.setPadding(paddingLeft, paddingTopEntered, paddingRight, paddingBottomEntered);
            }
        }

        setPaddingForRightDrawable(editText);
        setPaddingForLeftDrawable(editText);

        if (endIconVisible && startIconVisible) {
            //  padding between edit text and start icon
            editText.setPaddingRelative(paddingLeft, backgroundSpaceTop, paddingRight, 0);
            editText.setCompoundDrawablePadding(-12);

            if ((prefixVisible || currencyPrefixEnabled) && isRtl) {
                applyPaddingRelative(editText, paddingLeft, backgroundSpaceTop, paddingRight, 0);
            } else if (isRtl) {
                if (TextUtils.isEmpty(hintText) || hintAnimated) {
                    // In RTL with both icons and no prefix, both side paddings are multiplied by
                    // 4. For example, 16 px becomes 64 px.
                    applyPaddingRelative(editText, (paddingLeft * 4), 0, (paddingRight * 4), 0);
                } else {
                    applyPaddingRelative(editText, (paddingLeft * 4), backgroundSpaceTop, (paddingRight * 4), 0);
                }
            } else {
                if (TextUtils.isEmpty(hintText) || hintAnimated) {
                    applyPaddingRelative(editText, paddingLeft, 0, endIconPaddingRight, 0);
                } else {
                    applyPaddingRelative(editText, paddingLeft, backgroundSpaceTop, endIconPaddingRight, 0);
                }
            }
        }
    }

    /**
     * If enabled with a non-empty message, switches to the error state with that message,
     * otherwise to the helper text state. Then applies the given state icon and tint.
     */
    public final void setValidationState(int iconRes, int tintColor, String message, boolean isEnabled) {
        // Only an enabled, non-empty message leads to the error state. Everything else goes to the
        // helper state, and the given icon and tint are applied either way.
        if (isEnabled && !TextUtils.isEmpty(message)) {
            this.errorState = isEnabled;
            this.errorMessage = message;
            setLayoutStates(2);
        } else {
            setLayoutStates(1);
        }
        setStateIcon(iconRes);
        setStateIconTint(tintColor);
    }

    /**
     * Displays the state message and icon based on the provided type.
     * Handles different states such as helper text, error, and success, updating the text and icon accordingly.
     * Manages the visibility and appearance of the state indicator layout, text view, and icon.
     */
    public final void showStateMessage(String message, int stateType, int icon) {
        // Types 1 to 3 make sure the indicator exists and is visible. Any other type only hides
        // it.
        switch (stateType) {
            case 1:
            case 2:
            case 3:
                inflateStateIndicator();
                break;
        }

        switch (stateType) {
            case 1:
                stateIndicatorText.setTextAppearance(getContext(), captionStyle);
                stateIndicatorText.setTextColor(ColorStateList.valueOf(helperTextColor));
                stateIndicatorText.setText(message);
                stateIndicatorText.setVisibility(View.VISIBLE);
                stateIndicatorIcon.setVisibility(View.GONE);
                break;
            case 2:
                // The error icon and tint are applied only when the message is non-empty.
                if (!TextUtils.isEmpty(message)) {
                    setStateIcon(icon);
                    setStateIconTint(errorIconTint);
                }
                stateIndicatorText.setVisibility(View.VISIBLE);
                stateIndicatorText.setText(message);
                stateIndicatorText.setTextAppearance(getContext(), errorStyle);
                break;
            case 3:
                setStateIcon(icon);
                setStateIconTint(successIconTint);
                stateIndicatorText.setVisibility(View.VISIBLE);
                stateIndicatorText.setText(message);
                stateIndicatorText.setTextAppearance(getContext(), errorStyle);
                break;
            default:
                if (stateIndicatorLayout != null) {
                    stateIndicatorLayout.setVisibility(View.GONE);
                }
        }
        if (customTypeface != null){
            if (stateIndicatorText != null){
                stateIndicatorText.setTypeface(customTypeface);
            }
        }
    }

    /**
     * Sets the state icon if the icon parameter is not default.
     */
    public final void setStateIcon(int icon) {
        if (stateIndicatorIcon != null && icon != DEFAULT_ID) {
            stateIndicatorIcon.setVisibility(View.VISIBLE);
            stateIndicatorIcon.setImageResource(icon);
        }
    }

    /**
     * Sets the state icon tint if the color parameter is not default.
     */
    public final void setStateIconTint(int color) {
        if (stateIndicatorIcon != null && color != DEFAULT_ID) {
            stateIndicatorIcon.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void addView(@NonNull View child, int index, @NonNull ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only EditText children are configured, and only when minTextSize is positive.
        // getEditText() is read after super.addView, which is where TextInputLayout registers the
        // edit text.
        boolean isEditText = child instanceof EditText && minTextSize > 0;
        if (isEditText) {
            final EditText editText = (EditText) child;
            editText.setLineSpacing(0.0f,lineSpacingMultiplier);
            final EditText finaleditText = getEditText();

            // Set RTL mode
            if(isRtl) {
                if(finaleditText != null) {
                    finaleditText.setTextDirection(textDirection);
                }
            }
            editText.setTypeface(typeface);

            finaleditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            finaleditText.setLineSpacing(0.0f, lineSpacingMultiplier);

            updateEditTextPadding(editText, finaleditText.hasFocus(), finaleditText);
            // This replaces any focus listener already set on the edit text. Padding and
            // placeholder updates depend on this listener.
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    updateEditTextPadding(v, hasFocus, finaleditText);
                }
            });
            if (currencyPrefixEnabled) {
                // The prefix becomes the locale's symbol for the currency. For example, Locale.US
                // with USD gives "$", shown in the placeholder color.
                setTextInputPrefixText(getCurrencyFormatter().getDecimalFormatSymbols().getCurrencySymbol());
                setTextInputPrefixTextColor(placeholderColor);
            }
            setupCharacterCounter();
        }
        // A new accessibility delegate is installed for every child added. Each one replaces the
        // previous delegate.
        setTextInputAccessibilityDelegate(new TextInputAccessibilityDelegate(this));
    }

    @Override
    public final void clearFocus() {
        super.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        editText = getEditText();
        if (editText != null) {
            // The background is rebuilt on every drawable state change, so it picks up the current
            // border colors and error flag. StateListDrawable uses the first matching entry, so a
            // disabled field gets the unfocused box even when it is focused.
            backgroundDrawable = new StateListDrawable();
            backgroundDrawable.addState(new int[]{-android.R.attr.state_enabled}, createBoxBackground(false));
            backgroundDrawable.addState(new int[]{android.R.attr.state_focused}, createBoxBackground(true));
            backgroundDrawable.addState(new int[0], createBoxBackground(false));
            editText.setBackgroundDrawable(backgroundDrawable);
            editText.setHintTextColor(hintTextColor);

            editText.setMaxLines(1);
            // minHeight is kept in dp and converted to px here. For example, 56 dp at density 2.0
            // gives 112 px.
            editText.setMinHeight((int) DensityUtils.dpToPx(minHeight, getContext()));
            editText.setMinimumHeight((int) DensityUtils.dpToPx(minHeight, getContext()));

            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The placeholder shows only while the field is focused and is cleared when focus
            // leaves. An empty placeholder never overwrites the hint.
            if (editText.isFocused()) {
                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint(placeholderText);
                }
            } else {
                if (!TextUtils.isEmpty(placeholderText)) {
                    editText.setHint("");
                }
            }

            if (errorState){
                setDefaultHintTextColor(ColorStateList.valueOf(hintTextColor));
            }
            // Masked text in RTL is pinned to the right edge. Everything else is only centered
            // vertically.
            if (isRtl && maskApplied){
                editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                editText.setGravity(Gravity.CENTER_VERTICAL);
            }

            if (passwordToggleEnabled) {
                getEditText().setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            }
            setTypeface(typeface);
            editText.setTypeface(typeface);
        }
    }

    public Currency getCurrency() {
        return currency;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getMaxCharacterLimit() {
        return maxCharacterLimit;
    }

    /**
     * Gets the visibility state of the text in the password field.
     */
    public boolean getPasswordVisibility() {
        return passwordVisible;
    }

    public String getTextInputPrefixText() {
        return getPrefixText() == null ? "" : getPrefixText().toString().trim();
    }

    public String getTextInputSuffixText() {
        return getSuffixText() == null ? "" : getSuffixText().toString().trim();
    }

    /**
     * Get the unformatted string.
     */
    public String getUnFormattedText() {
        // This needs characterCounter, which setupCharacterCounter creates. Example with '.' as
        // the decimal separator: "$1,234.50" gives "1234.50". Example with ',' as the separator:
        // "1.234,50 €" gives "1234,50" and then "1234.50".
        String cleanString;

        DecimalFormatSymbols decimalFormatSymbols = characterCounter.getCurrencyFormatter().getDecimalFormatSymbols();
        char decimalSymbol = decimalFormatSymbols.getDecimalSeparator();
        EditText counterEditText = characterCounter.editText;
        if (decimalSymbol == '.') {
            cleanString = counterEditText.getText().toString().replaceAll("[^\\d.]", "");
        } else {
            cleanString = counterEditText.getText().toString().replaceAll("[^\\d,]", "").replace(",", ".");
        }
        return cleanString;
    }

    @SuppressLint("VisibleForTests")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs only at font scales above 1.0. It raises minHeight once, by the part of a line
        // height that the scale added. Example: line height 30 dp at scale 1.5 gives 30 -
        // round(20) = 10, so an edit text measured at 56 dp gets minHeight 66.
        // fontScaleAdjustCount stops any further adjustment.
        float fontScale = getResources().getConfiguration().fontScale;
        if (fontScale > 1.0f && editText != null) { // font scale high
            int editTextHeight = (int) DensityUtils.pxToDp(editText.getMeasuredHeight(), getContext());
            if (editTextHeight <= 0 || fontScaleAdjustCount != 0) {
                // editText is not ready to adjusted or height has been changed
            } else {
                int lineHeight = (int) DensityUtils.pxToDp(editText.getLineHeight(), getContext());
                minHeight = (lineHeight - Math.round(lineHeight / fontScale)) + editTextHeight;
                fontScaleAdjustCount++;
                // refreshDrawableState leads to drawableStateChanged, which is where the new
                // minHeight is applied to the edit text.
                refreshDrawableState();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null currency becomes USD. Any other value is stored as given.
     */
    public void setCurrency(Currency currency) {
        if (currency == null) {
            this.currency = NumberFormat.getCurrencyInstance(Locale.US).getCurrency();
        }
        if (currency == null) {
            this.currency = Currency.getInstance("USD");
        } else {
            this.currency = currency;
        }
    }

    /**
     * Set the content description for the end icon drawable.
     *
     * @param contextDescription The content description to set.
     */
    public void setEndIconDrawableContentDescription(String contextDescription) {
        endIconDescription = contextDescription;
        setEndIconContentDescription(endIconDescription);
    }

    /**
     * Set the end icon drawable and show the end icon.
     *
     * @param endIcon The drawable resource to set as the end icon.
     */
    public void setEndIconDrawableImage(int endIcon) {
        this.endIconVisible = true;
        endIconRes = endIcon;
        applyAttributes();
        final EditText finaleditText = getEditText();
        // The edit text must already be added, because its focus state is read here.
        updateEditTextPadding(finaleditText, finaleditText.hasFocus(),finaleditText);
    }

    /**
     * Set the color for the end icon drawable.
     *
     * @param iconTint The color value to set as the end icon drawable tint image.
     */
    public void setEndIconDrawableImageTint(int iconTint) {
        if (iconTint != DEFAULT_ID) {
            endIconTint = iconTint;
            setEndIconTintList(ColorStateList.valueOf(iconTint));
        }
    }

    /**
     * Set the error icon drawable.
     *
     * @param errorIconDrawable The drawable resource to set as the error icon.
     */
    public void setErrorDrawableImage(int errorIconDrawable) {
        setStateIcon(errorIconDrawable);
    }

    /**
     * Set the color for the error icon drawable tint.
     *
     * @param errorIconDrawableTint The color value to set as the error icon tint.
     */
    public void setErrorDrawableTint(int errorIconDrawableTint) {
        if (errorIconDrawableTint != DEFAULT_ID) {
            errorIconTint = errorIconDrawableTint;
            setStateIconTint(errorIconTint);
        }
    }

    /**
     * Set the error state and update the state accordingly.
     *
     * @param errorState The error state to set.
     */
    public void setErrorEnable(boolean errorState) {
        if (errorState){
            setLayoutStates(2);
        } else {
            setLayoutStates(1);
        }
    }

    /**
     * Set the error message and update the error state if necessary.
     *
     * @param errorMessage The error message to set.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        if (errorState){
            setLayoutStates(2);
        }
    }

    /**
     * Does nothing.
     *
     * @param helperPadding Ignored.
     */
    public void setHelperPadding(int helperPadding) {
    }

    /**
     * Set the helper text enabled state and update the states accordingly.
     *
     * @param enabled The helper text enabled state to set.
     */
    @Override
    public void setHelperTextEnabled(boolean enabled) {
        helperTextEnabled = enabled;
        if (enabled) {
            setLayoutStates(1);
        } else {
            // Disabling clears helperText. Enabling again shows nothing until
            // setTextInputHelperText supplies new text.
            helperText = null;
            hideStateIndicator();
        }
    }

    /**
     * Set the hint text and enable animation if applicable.
     *
     * @param hintText The hint text to set.
     */
    public void setHintText(String hintText) {
        // An empty hint, or any hint when hintAnimated is true, is not stored and turns hint
        // animation off.
        if (!hintAnimated && !TextUtils.isEmpty(hintText)) {
            this.hintText = hintText;
            setHintEnabled(true);
            setHint(this.hintText);
            setHintTextAppearance(hintStyle);
            setHintAnimationEnabled(true);
        } else {
            setHintAnimationEnabled(false);
        }
    }

    /**
     * Does nothing.
     */
    public void setInternalTextInputFocusChangeListener(InternalFocusChangeListener listener) {
    }

    /**
     * Set the locale and pass it to the character counter.
     *
     * @param locale The locale to set.
     */
    public void setLocale(Locale locale) {
        if (locale == null) {
            this.locale = Locale.getDefault();
        } else {
            this.locale = locale;
        }
        // The character counter must already exist. It is created once the edit text is added.
        characterCounter.locale = this.locale;
    }

    /**
     * Set the maximum character limit and set up a character counter.
     *
     * @param maxCharacterLimit The maximum character limit to set.
     */
    public void setMaxCharacterLimit(int maxCharacterLimit) {
        this.maxCharacterLimit = maxCharacterLimit;
        setupCharacterCounter();
    }

    /**
     * Does nothing.
     *
     * @param compoundListener Ignored.
     */
    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener compoundListener) {
    }

    /**
     * Does nothing.
     *
     * @param compoundListener Ignored.
     */
    public void setOnEndIconClickListener(OnEndIconClickListener compoundListener) {
    }

    /**
     * Set the drawable image resource for the password toggle button and update the layout accordingly.
     *
     * @param drawableImage The resource identifier for the drawable image to set.
     */
    public void setPasswordDrawable(int drawableImage) {
        passwordToggleIconRes = drawableImage;
        setPasswordVisibilityToggleDrawable(drawableImage);
    }

    /**
     * Set the drawable tint for the password toggle button and update the layout accordingly.
     *
     * @param passwordDrawableTint The color value to set as the tint for the password toggle drawable.
     */
    public void setPasswordDrawableTint(int passwordDrawableTint) {
        passwordToggleTint = passwordDrawableTint;
        setPasswordVisibilityToggleTintList(ColorStateList.valueOf(passwordToggleTint));
    }

    /**
     * Set the content description for the password toggle button.
     *
     * @param toggleDescription The content description to set for the password toggle button.
     */
    public void setPasswordToggleContentDescription(String toggleDescription) {
        passwordToggleDescription = toggleDescription;
        setPasswordVisibilityToggleContentDescription(toggleDescription);
    }

    /**
     * Enable or disable the password toggle visibility and update the layout accordingly.
     *
     * @param enable The state to set for the password toggle visibility.
     */
    public void setPasswordToggleEnabled(boolean enable) {
        passwordToggleEnabled = enable;
        applyAttributes();
    }

    public void setStartIconDrawableImage(int startIcon) {
        this.startIconVisible = true;
        startIconRes = startIcon;
        applyAttributes();
        final EditText finaleditText = getEditText();
        updateEditTextPadding(finaleditText, finaleditText.hasFocus(),finaleditText);
    }

    /**
     * Set the color for the start icon drawable.
     *
     * @param iconTint The color value to set as the start icon drawable tint image.
     */
    public void setStartIconDrawableImageTint(int iconTint) {
        startIconTint = iconTint;
        applyAttributes();
    }

    /**
     * Set the success icon drawable.
     *
     * @param successIconDrawable The drawable resource to set as the success icon.
     */
    public void setSuccessDrawableImage(int successIconDrawable) {
        setStateIcon(successIconDrawable);
    }

    /**
     * Set the color for the success icon drawable tint.
     *
     * @param successIconDrawableTint The color value to set as the success icon tint.
     */
    public void setSuccessDrawableTint(int successIconDrawableTint) {
        if (successIconDrawableTint != DEFAULT_ID) {
            successIconTint = successIconDrawableTint;
            setStateIconTint(successIconTint);
        }
    }

    /**
     * Set the success state and update the state accordingly.
     *
     */
    public void setSuccessEnable(boolean successState) {
        if (successState){
            setLayoutStates(3);
        } else {
            setLayoutStates(1);
        }
    }

    /**
     * Set the success message and update the success state if necessary.
     *
     * @param successMessage The success message to set.
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        if (successState){
            setLayoutStates(3);
        }
    }

    /**
     * Set the default border color of the text input box and update the layout accordingly.
     *
     * @param borderColor The default border color to set.
     */
    public void setTextInputBoxDefaultBorderColor(int borderColor) {
        this.borderColor = borderColor;
        this.defaultBorderColorBackup = borderColor;
        applyAttributes();
    }

    /**
     * Set the focused border color of the text input box and update the layout accordingly.
     *
     * @param focusedBorderColor The focused border color to set.
     */
    public void setTextInputBoxFocusedBorderColor(int focusedBorderColor) {
        this.focusedBorderColor = focusedBorderColor;
        this.focusedBorderColorBackup = focusedBorderColor;
        applyAttributes();
    }

    /**
     * Set the visibility of the end icon and update the layout accordingly.
     *
     * @param endIconVisible The visibility state of the end icon to set.
     */
    public void setTextInputEndIconVisible(boolean endIconVisible) {
        this.endIconVisible = endIconVisible;
        applyAttributes();
    }

    /**
     * Set the helper text and update the helper text state accordingly.
     *
     * @param helperText The helper text to set.
     */
    public void setTextInputHelperText(String helperText) {
        this.helperText = helperText;
        if (!TextUtils.isEmpty(helperText)) {
            helperTextEnabled = true;
            setLayoutStates(1);
        } else {
            helperTextEnabled = false;
            hideStateIndicator();
        }
    }

    /**
     * Set the helper text color and update the helper text appearance if helper text is visible.
     *
     * @param textColor The color value to set as the helper text color.
     */
    public void setTextInputHelperTextColor(int textColor) {
        this.helperTextColor = textColor;
        if (helperVisible && !TextUtils.isEmpty(helperText)) {
            // stateIndicatorText exists once a helper message has been shown through
            // setLayoutStates(1).
            stateIndicatorText.setTextColor(textColor);
        }
    }

    /**
     * Set the placeholder text and reapply the attributes.
     *
     * @param placeHolderText The placeholder text to set.
     */
    public void setTextInputPlaceHolderText(String placeHolderText) {
        this.placeholderText = placeHolderText;
        if (getEditText().isFocused() && !TextUtils.isEmpty(placeHolderText)) {
            getEditText().setHint(placeHolderText);
        }
        applyAttributes();
    }

    /**
     * Set the color of the placeholder text and update the layout accordingly.
     *
     * @param placeHolderTextColor The color value to set as the placeholder text color.
     */
    public void setTextInputPlaceHolderTextColor(int placeHolderTextColor) {
        this.hintTextColor = placeHolderTextColor;
        applyAttributes();
    }

    /**
     * Set the prefix text and its appearance in the layout.
     *
     * @param prefixText The prefix text to display.
     */
    public void setTextInputPrefixText(String prefixText) {
        // A currency prefix does not set prefixVisible. The accessibility text then reads the
        // currency, not the prefix.
        if (!TextUtils.isEmpty(prefixText)) {
            if (!currencyPrefixEnabled) {
                prefixVisible = true;
            }
            this.prefixText = prefixText;
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            getPrefixTextView().setLayoutParams(layoutParams);
            getPrefixTextView().setGravity(Gravity.CENTER);
            if (isRtl) {
                if (getPrefixTextView() != null) {
                    getPrefixTextView().setTextDirection(textDirection);
                }
            }
            setPrefixTextAppearance(prefixStyle);
            setPrefixTextColor(ColorStateList.valueOf(prefixTextColor));
            // A trailing space separates the prefix from the input, for example "kg" is shown as
            // "kg ". getTextInputPrefixText trims it off again.
            setPrefixText(prefixText + " ");
        } else {
            this.prefixVisible = false;
        }
    }

    /**
     * Set the color of the prefix text in the layout.
     *
     * @param textColor The color value to set as the prefix text color.
     */
    public void setTextInputPrefixTextColor(int textColor) {
        setPrefixTextColor(ColorStateList.valueOf(textColor));
    }

    /**
     * Set the visibility of the start icon and update the layout accordingly.
     *
     * @param startIconVisible The visibility state of the start icon to set.
     */
    public void setTextInputStartIconVisible(boolean startIconVisible) {
        this.startIconVisible = startIconVisible;
        applyAttributes();
    }

    /**
     * Set the typeface for the text state indicator.
     *
     * @param typeface The typeface to set for the text state indicator.
     */
    public void setTextInputStatusTextTypeface(Typeface typeface) {
        if (typeface != null) {
            if (stateIndicatorText != null) {
                stateIndicatorText.setTypeface(typeface);
            }
        }
    }

    /**
     * Set the suffix text and its appearance in the layout.
     *
     * @param suffixText The suffix text to display.
     */
    public void setTextInputSuffixText(String suffixText) {
        if (!TextUtils.isEmpty(suffixText)) {
            suffixVisible = true;
            this.suffixText = suffixText;
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            getSuffixTextView().setLayoutParams(layoutParams);
            getSuffixTextView().setGravity(Gravity.CENTER);
            if (isRtl) {
                if (getSuffixTextView() != null) {
                    getSuffixTextView().setTextDirection(textDirection);
                }
            }
            setSuffixTextAppearance(suffixStyle);
            setSuffixTextColor(ColorStateList.valueOf(suffixTextColor));
            // A leading space separates the suffix from the input. getTextInputSuffixText trims it
            // off again.
            setSuffixText(" " + suffixText);
        } else {
            suffixVisible = false;
        }
    }

    /**
     * Set the color of the suffix text in the layout.
     *
     * @param textColor The color value to set as the suffix text color.
     */
    public void setTextInputSuffixTextColor(int textColor) {
        setSuffixTextColor(ColorStateList.valueOf(textColor));
    }

    /**
     * Set the typeface for the text input.
     *
     * @param typeface The typeface to set for the text input.
     */
    public void setTextInputTypeface(Typeface typeface) {
        if (typeface != null) {
            this.typeface = typeface;
            // The new typeface reaches the edit text on the next drawableStateChanged, which
            // refreshDrawableState triggers.
            refreshDrawableState();
        }
    }

    /**
     * Listener type accepted by {@link #setInternalTextInputFocusChangeListener}.
     */
    public interface InternalFocusChangeListener {
    }

    /**
     * Listener type accepted by {@link #setOnEditTextFocusChangeListener}.
     */
    public interface OnEditTextFocusChangeListener {
    }

    /**
     * Listener type accepted by {@link #setOnEndIconClickListener}.
     */
    public interface OnEndIconClickListener {
    }

    /*
     * An accessibility delegate to customize the accessibility of the Text Input
     */
    public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {

        public final UiTextInputLayout layout;

        public TextInputAccessibilityDelegate(UiTextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            EditText editText = layout.getEditText();

            CharSequence text = editText != null ? editText.getText() : null;
            CharSequence hint = layout.getHint();
            CharSequence contentDescription = layout.getEndIconContentDescription();

            String description = "";

            if(layout.getEditText() instanceof UiEditText) {

                String mask = ((UiEditText) layout.getEditText()).getMask();
                // A mask counts as masked for speech only when it contains "^". Each "^" is read
                // as "dot", and each '0' stands for one character of the entered text.
                boolean isMasked = (!TextUtils.isEmpty(mask) && mask.contains("^"));

                if (isMasked) {
                    mask = mask.replaceAll("\\^", "dot");
                    int visibleCharacters = 0;
                    for (int i = 0; i < mask.length(); i++) {
                        if (mask.charAt(i) == '0') {
                            visibleCharacters++;
                        }
                    }
                    // Replaces the runs of 0s in the mask with the last n characters of the text, n = visibleCharacters
                    String pattern = "(^|[^0-9])0+";

                    UiEditText uiEditText = (UiEditText) layout.getEditText();
                    // Worked example: mask "^^^^ 0000" and text "12345678". The mask becomes
                    // "dotdotdotdot 0000" and n is 4. The pattern also matches the separator
                    // before the zeros, so " 0000" is replaced by "5678", giving
                    // "dotdotdotdot5678".
                    text = mask.replaceAll(("" + pattern),
                            uiEditText.getText().toString().substring(Math.max(0, uiEditText.getText().length() - visibleCharacters)));

                }
            }

            final boolean hasText = !TextUtils.isEmpty(text);
            final boolean hasHint = !TextUtils.isEmpty(hint);

            if (hasHint) {
                description += hint;
            }

            // Empty or null prefix and suffix are set to "" on the layout itself. This keeps
            // "null" out of the spoken description, and the change persists after this call.
            if (TextUtils.isEmpty(layout.prefixText)) {
                layout.prefixText = "";
            }

            if (TextUtils.isEmpty(layout.suffixText)) {
                layout.suffixText = "";
            }

            if (layout.stateIndicatorText != null) {
                description += layout.stateIndicatorText.getText();
            }

            if (hasText) {
                if (layout.currencyPrefixEnabled) {
                    // Currency.toString() returns the ISO code, so the value is read as the text
                    // followed by a code such as "USD", not the symbol.
                    description += "Entered" + text + layout.currency;
                } else if (layout.prefixVisible) {
                    description += "Entered" + layout.prefixText + text;
                } else if (layout.suffixVisible) {
                    description += "Entered" + text + layout.suffixText;
                } else {
                    description += "Entered" + text;
                }
            }

            // When a focused field is empty but has a hint, only the currency, prefix or suffix is
            // added, in the same priority order as above.
            if (editText.isFocused() && hasHint && !hasText) {
                if(layout.currencyPrefixEnabled) {
                   description += layout.currency;
                } else if(layout.prefixVisible) {
                    description += layout.prefixText;
                } else if(layout.suffixVisible){
                    description += layout.suffixText;
                } else {
                    description += "";
                }
            }

            // The node text is one string in this order: hint, then the state message, then
            // "Entered" and the value.
            info.setText(description);
        }
    }
}
