package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.paypal.uicomponents.UiBottomSheet;
import com.paypal.uicomponents.UiTextInputLayout;

/**
 * Shows the soft keyboard for the layout's edit text when run.
 */
public final class ShowKeyboardTask implements Runnable {
    public final UiBottomSheet bottomSheet;
    public final UiTextInputLayout inputLayout;

    public ShowKeyboardTask(UiBottomSheet bottomSheet, UiTextInputLayout layout) {
        this.bottomSheet = bottomSheet;
        this.inputLayout = layout;
    }

    @Override
    public final void run() {
        View editText = this.inputLayout.getEditText();
        Fragment fragment = this.bottomSheet;
        // Does nothing if the layout has no edit text, the field lost focus before this ran, or
        // the fragment has no context.
        if (editText != null && editText.hasFocus() && fragment.getContext() != null) {
            ((InputMethodManager) fragment.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
        }
    }
}
