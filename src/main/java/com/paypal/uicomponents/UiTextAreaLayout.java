/*
 * Multi-line text area built on UiTextInputLayout whose look is driven by public fields that its
 * setters fill. Most setters only store a value; drawableStateChanged reads the border, color,
 * line and placeholder fields and restyles the child EditText on every drawable state change.
 * addView hooks a newly added EditText: font and size, RTL direction, a UiTextAreaFocusListener
 * and a TextWatcher that announces the character count through accessibility. It then replaces a
 * spacer view at child index 1 and installs TextInputAccessibilityDelegate, which builds the node
 * text from hint, text and helper text.
 */
package com.paypal.uicomponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixdabex.honeyandroid.R;

import java.util.List;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.format.DensityUtils;

public class UiTextAreaLayout extends UiTextInputLayout {

    public static final int NO_FLAG =0;

    /**
     * Fixed to true by the constructor; it chooses the focused bottom padding in
     * setEditTextPadding and the count wording in the TextWatcher.
     */
    public final boolean characterCountEnabled;
    /**
     * Shown as the EditText hint only while it is focused; an empty value means the hint is never
     * touched.
     */
    public String placeholderText3;
    public int defaultLabelColor;
    public int focusedLabelColor;
    public String helperText3;
    /**
     * Top padding applied once the field is focused or holds text.
     */
    public int textTopPaddingEntered;
    public int spaceLeft;
    public int spaceRight;
    /**
     * Bottom padding used by setEditTextPadding whenever the EditText is not focused.
     */
    public int spaceBottom;
    public int textColor;
    public StateListDrawable borderDrawable;
    public int boxBackgroundColor;
    public int cornerRadius;
    public int defaultBorderWidth2;
    public int defaultBorderColor;
    public int focusedBorderColor2;
    public int focusedBorderWidth2;
    public int minLines;
    public int maxLines;
    /**
     * Blank view kept at child index 1 with height helperTextSpaceTop; replaced on every addView
     * call.
     */
    public View spacerView;
    public int helperTextSpaceTop;
    /**
     * Text size in pixels read before the typeface change so it can be reapplied unchanged.
     */
    public float textSize2;
    public EditText editText2;
    public int characterCountLimit;
    /**
     * Bottom padding used by setEditTextPadding while the EditText is focused.
     */
    public int spaceBottomWithCounter;
    public boolean rtlEnabled;

    /**
     * Both borders are reused and reconfigured in place on each drawableStateChanged rather than
     * reallocated.
     */
    public final GradientDrawable focusedBorder = new GradientDrawable();
    public final GradientDrawable defaultBorder = new GradientDrawable();

    /**
     * Every style field other than these two keeps its Java default of zero or null until a setter
     * assigns it.
     */
    public UiTextAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        characterCountEnabled = true;
        rtlEnabled = false;
    }

    private void setColor(int color) {

        // A single-color ColorStateList, so the same color applies in every state.
        setDefaultHintTextColor(ColorStateList.valueOf(color));

    }

    /**
     * Sends a TYPE_ANNOUNCEMENT event carrying the given text; nothing is sent when accessibility
     * is disabled.
     */
    private void setTextAreaCharacterCountAccessibilityDelegate(String contentDescription){
        AccessibilityManager accessibilityManager = (AccessibilityManager)getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setAction(1);
        List<CharSequence> list = event.getText();
        list.add(contentDescription);
        if(accessibilityManager.isEnabled()){
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    private void setTextInputAccessibilityDelegate(final TextInputAccessibilityDelegate accessibilityDelegate) {
        // Skipped when no EditText has been added yet.
        if (getEditText() != null) {
            ViewCompat.setAccessibilityDelegate(getEditText(), accessibilityDelegate);
        }
    }

    public final void setEditTextPadding(int left, int top, int right, int bottom) {
        // The bottom argument is honoured only while focused; otherwise spaceBottom replaces it.
        // Example: spaceBottomWithCounter 24, spaceBottom 8 gives bottom 24 when focused and 8
        // when not.
        if(characterCountEnabled && getEditText().isFocused()) {
            getEditText().setPadding(left, top, right, bottom);
        } else {
            getEditText().setPadding(left, top, right, spaceBottom);
        }
    }

    /**
     * Static entry point letting the focus listener reach the private setColor.
     */
    public static void setLabelColor(UiTextAreaLayout textAreaLayout, int color) {
        textAreaLayout.setColor(color);
    }

    /**
     * Static entry point used by the TextWatcher to announce the count text.
     */
    public static void setCharacterCountText(UiTextAreaLayout textAreaLayout, String string) {
        textAreaLayout.setTextAreaCharacterCountAccessibilityDelegate(string);
    }

    @Override
    public final void addView(View child, final int index, final ViewGroup.LayoutParams params) {
        // Called first so getEditText() below can return the child just added.
        super.addView(child, index, params);

        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            // Typeface and size are set after this read, so the EditText keeps the size it was
            // added with.
            textSize2 = editText.getTextSize();
            // Update RTL status
            rtlEnabled = getContext().getResources().getBoolean(R.bool.rtl_enabled);
            if (rtlEnabled) {
                getEditText().setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            editText.setTypeface(DensityUtils.resolveFont(getContext(), R.font.pay_pal_sans_big_regular));
            getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);

            // Focus handling lives in UiTextAreaFocusListener, which reads this layout's fields.
            editText.setOnFocusChangeListener(new UiTextAreaFocusListener(this, editText));

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence data, int start, int before, int count) {
                    // Example: 12 characters with limit 200 gives "12 out of 200 characters used
                    // 12 200" in LTR and "12 out of 200 characters used 200 12" in RTL, the
                    // trailing pair reversed.
                    if (characterCountEnabled) {
                        if (rtlEnabled) {
                            setCharacterCountText(UiTextAreaLayout.this, (data.length() + " out of " + characterCountLimit + " characters used " +  characterCountLimit + " " + data.length()));
                        } else {
                            setCharacterCountText(UiTextAreaLayout.this, (data.length() + " out of " + characterCountLimit + " characters used " +  data.length() + " " + characterCountLimit));
                        }
                    } else {
                        setCharacterCountText(UiTextAreaLayout.this, "");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text leaves the current padding as it is.
                    if (!TextUtils.isEmpty(s.toString())) {
                        setEditTextPadding(spaceLeft, textTopPaddingEntered, spaceRight, spaceBottomWithCounter);
                    }
                }
            });
        }
        // Removing the old spacer first keeps only one spacer from this code, whatever the number
        // of addView calls.
        if(spacerView != null){
            removeView(spacerView);
            spacerView = null;
        }

        setHelperPadding(0);
        spacerView = new View(getContext());
        // helperTextSpaceTop is read only here, so it must be set before the child is added to
        // take effect.
        ViewGroup.LayoutParams spacerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, helperTextSpaceTop);
        // super.addView bypasses this override, so adding the spacer does not recurse back into
        // this method.
        super.addView(spacerView,1,spacerParams);

        // A new delegate replaces any earlier one on each addView call.
        setTextInputAccessibilityDelegate(new TextInputAccessibilityDelegate(this));
    }

    @SuppressLint({"ClickableViewAccessibility","NewApi"})
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        editText2 = getEditText();
        // Nothing to style before an EditText exists, so the method returns early.
        if (editText2 == null){
            return;
        }
        final GradientDrawable defaultBorder;
        final GradientDrawable focusedBorder;

        defaultBorder = this.defaultBorder;
        defaultBorder.setShape(GradientDrawable.RECTANGLE);
        defaultBorder.setColor(boxBackgroundColor);
        defaultBorder.setCornerRadius(cornerRadius);
        defaultBorder.setStroke(defaultBorderWidth2, defaultBorderColor);


        focusedBorder = this.focusedBorder;
        focusedBorder.setShape(GradientDrawable.RECTANGLE);
        focusedBorder.setColor(boxBackgroundColor);
        focusedBorder.setCornerRadius(cornerRadius);
        focusedBorder.setStroke(focusedBorderWidth2, focusedBorderColor2);


        StateListDrawable borderDrawable;
        borderDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so disabled beats focused and the empty
        // set is the fallback; a disabled but focused field gets the default border.
        borderDrawable.addState(new int[] { -android.R.attr.state_enabled }, defaultBorder);
        borderDrawable.addState(new int[]{android.R.attr.state_focused}, focusedBorder);
        borderDrawable.addState(new int[]{}, defaultBorder);
        this.borderDrawable = borderDrawable;
        editText2.setBackgroundDrawable(borderDrawable);
        editText2.setTextColor(textColor);
        editText2.setGravity(Gravity.TOP | Gravity.START);
        editText2.setSingleLine(false);
        editText2.setFocusable(true);
        editText2.setFocusableInTouchMode(true);
        editText2.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText2.setVerticalScrollBarEnabled(true);
        editText2.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // setLines fixes both min and max to minLines, then setMaxLines raises the cap; with
        // minLines 3 and maxLines 6 the box starts at 3 lines and can grow to 6.
        editText2.setLines(minLines);
        editText2.setMaxLines(maxLines);

        // Mirrors the focus listener so the hint matches focus after any state change.
        if (editText2.isFocused()) {
            if (!TextUtils.isEmpty(placeholderText3)) {
                editText2.setHint(placeholderText3);
            }
        } else {
            if (!TextUtils.isEmpty(placeholderText3)) {
                editText2.setHint("");
            }

            // Unfocused with text, so setEditTextPadding applies spaceBottom as the bottom
            // padding.
            if (!TextUtils.isEmpty(getEditText().getText())) {
                setEditTextPadding(spaceLeft, textTopPaddingEntered, spaceRight, spaceBottomWithCounter);
            }

        }
    }

    /**
     * Read by the TextWatcher on each text change, so a new limit shows up in the next
     * announcement.
     */
    public void setCharacterCountLimit(int characterCountLimit) {
        this.characterCountLimit = characterCountLimit;
    }

    /**
     * Stored only; applied through setMaxLines the next time drawableStateChanged runs.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Stored only; applied through setLines the next time drawableStateChanged runs.
     */
    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setTextAreaHelperText(String helperText) {
        this.helperText3 = helperText;
    }

    public void setTextAreaHelperTextSpaceTop(int helperTextSpaceTop) {
        this.helperTextSpaceTop = helperTextSpaceTop;
    }

    public void setTextAreaHintTextColor(int color) {}

    /**
     * Writes the same field as setTextAreaLayoutBoxBackgroundColor; whichever is called last wins.
     */
    public void setTextAreaLayoutBackgroundColor(int color) {
        boxBackgroundColor = color;
    }

    public void setTextAreaLayoutBorderWidth(int width) {}

    public void setTextAreaLayoutBoxBackgroundColor(int color) {
        boxBackgroundColor = color;
    }

    public void setTextAreaLayoutColor(int color) {}

    public void setTextAreaLayoutCornerRadius(int radius) {
        cornerRadius = radius;
    }

    /**
     * Used for the default border stroke, which covers the disabled and unfocused states.
     */
    public void setTextAreaLayoutDefaultBorderColor(int color) {
        defaultBorderColor = color;
    }

    public void setTextAreaLayoutDefaultBorderWidth(int width) {
        defaultBorderWidth2 = width;
    }

    public void setTextAreaLayoutDefaultFieldLabelColor(int color) {
        defaultLabelColor = color;
    }

    public void setTextAreaLayoutErrorBorderBackgroundColor(int color) {}

    public void setTextAreaLayoutErrorBorderWidth(int width) {}

    /**
     * Used only for the focused border stroke.
     */
    public void setTextAreaLayoutFocusedBorderColor(int color) {
        focusedBorderColor2 = color;
    }

    public void setTextAreaLayoutFocusedBorderWidth(int width) {
        focusedBorderWidth2 = width;
    }

    public void setTextAreaLayoutFocusedColor(int color) {}

    public void setTextAreaLayoutFocusedFieldLabelColor(int color) {
        focusedLabelColor = color;
    }

    public void setTextAreaLayoutStrokeColor(int color) {}

    public void setTextAreaLayoutTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextAreaLineSpacingMultiplier(float multiplier) {
        // Applied at once, so the EditText must already be added; getEditText() is dereferenced
        // directly.
        getEditText().setLineSpacing(0.0F, multiplier);
    }

    public void setTextAreaPlaceHolderText(String placeholderText) {
        placeholderText3 = placeholderText;
    }

    public void setTextAreaPlaceHolderTextColor(int color) {}

    public void setTextAreaSpaceBottom(int spaceBottom) {
        this.spaceBottom = spaceBottom;
    }

    /**
     * Applied by setEditTextPadding only while the EditText is focused.
     */
    public void setTextAreaSpaceBottomWithCounter(int spaceBottomWithCounter) {
        this.spaceBottomWithCounter = spaceBottomWithCounter;
    }

    public void setTextAreaSpaceLeft(int spaceLeft) {
        this.spaceLeft = spaceLeft;
    }

    public void setTextAreaSpaceRight(int spaceRight) {
        this.spaceRight = spaceRight;
    }

    public void setTextAreaSpaceTop(int space) {}

    public void setTextAreaSpaceTopWithFocus(int space) {}

    public void setTextAreaTextTopPaddingEntered(int textTopPaddingEntered) {
        this.textTopPaddingEntered = textTopPaddingEntered;
    }

    /**
     * Node text joins hint, current text and helperText3 with spaces. Example: hint "Notes", text
     * "abc", helper "Optional" gives "Notes abc Optional". A null text or helper counts as empty.
     */
    public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {

        public final UiTextAreaLayout textArea;

        public TextInputAccessibilityDelegate(UiTextAreaLayout l) {
            textArea = l;
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            // Super fills the node first; the text set below then replaces its text.
            super.onInitializeAccessibilityNodeInfo(host, info);
            final EditText editText = textArea.getEditText();
            final Editable text;
            if (editText != null) {
                text = editText.getText();
            } else {
                text = null;
            }

            final CharSequence hint = textArea.getHint();
            // The returned description is not used here.
            textArea.getEndIconContentDescription();

            final boolean showingText = !TextUtils.isEmpty(hint);
            final CharSequence shownText = text != null ? text : "";
            // helperText3 is the enclosing layout's field, as this is an inner class.
            final String shownHelper = helperText3 != null ? helperText3 : "";

            if (showingText) {
                info.setText("" + hint + " " + shownText + " " + shownHelper);
            } else {
                // Without a hint, text "abc" and no helper text give "abc " with a trailing space.
                info.setText(shownText + " " + shownHelper);
            }
        }

    }

}
