/*
 * Submits the email login form when the keyboard's go action fires on the attached text field.
 */
package login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final EmailLoginFragment fragment;

    public EmailEditorActionListener(EmailLoginFragment emailLoginFragment) {
        this.fragment = emailLoginFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EmailLoginFragment emailLoginFragment = this.fragment;
        int requestCodeNone = EmailLoginFragment.REQUEST_CODE_NONE;
        // 2 is the "go" IME action
        if (actionId == 2) {
            emailLoginFragment.submit();
            // Returning true marks the go action as consumed; every other action returns false, so
            // the text view falls back to its default handling.
            return true;
        }
        return false;
    }
}
