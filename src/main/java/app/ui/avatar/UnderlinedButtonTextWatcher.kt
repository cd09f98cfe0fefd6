/*
 * Keeps an UnderlinedButton's text underlined as it is edited. The two earlier callbacks are
 * empty, so the button is only touched once an edit has completed, never while the change is in
 * progress.
 */
package app.ui.avatar

import android.text.Editable
import android.text.TextWatcher
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton

class UnderlinedButtonTextWatcher(val button: UnderlinedButton) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Skipped while applyingUnderline is set. Otherwise every edit reapplies the underline.
     */
    override fun afterTextChanged(s: Editable) {
        if (button.applyingUnderline) {
            return
        }
        button.underlineText()
    }

}
