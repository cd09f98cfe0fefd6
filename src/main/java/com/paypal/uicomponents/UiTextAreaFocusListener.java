/*
 * Keeps a UiTextAreaLayout's padding, hint, cursor and label color in step with its EditText's
 * focus, reading the layout's public style fields directly. Each focus change first reapplies
 * padding, then branches: gaining focus requests the soft keyboard, shows the placeholder as hint,
 * moves the cursor to the end and applies the focused label color, while losing focus clears that
 * hint and restores the default label color. The layout registers one instance on its EditText in
 * addView.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus change listener class.
 */
public final class UiTextAreaFocusListener implements View.OnFocusChangeListener{

    public final UiTextAreaLayout textArea;
    public final EditText editText;
    public UiTextAreaFocusListener(final UiTextAreaLayout textArea, final EditText editText){
        this.textArea = textArea;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, final boolean hasFocus) {
        // Runs on both gain and loss; setEditTextPadding itself picks spaceBottomWithCounter only
        // while the EditText is focused and spaceBottom otherwise, so the same call covers both
        // cases.
        textArea.setEditTextPadding(textArea.spaceLeft, textArea.textTopPaddingEntered, textArea.spaceRight, textArea.spaceBottomWithCounter);
        if (hasFocus) {
                // Posting defers the keyboard request until after this callback returns; a null
                // InputMethodManager just skips it.
                editText.post(new Runnable()
                {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) textArea.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            // A null or empty placeholder leaves whatever hint is already set untouched.
            if (!TextUtils.isEmpty(textArea.placeholderText3)) {
                textArea.getEditText().setHint(textArea.placeholderText3);
            }

            // Move the cursor to the end of the text
            editText.setSelection(editText.getText().length());
            UiTextAreaLayout.setLabelColor(textArea, textArea.focusedLabelColor);

        } else {
            // Cleared only when a placeholder exists, so the hint stays empty while unfocused and
            // no other hint is wiped.
            if (!TextUtils.isEmpty(textArea.placeholderText3)) {
                textArea.getEditText().setHint("");
            }
            UiTextAreaLayout.setLabelColor(textArea, textArea.defaultLabelColor);
        }
    }
}
