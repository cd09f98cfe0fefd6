/*
 * Adapts TextWatcher to a single callback that gets the full text after each change and ignores
 * the before and during notifications.
 */
package ui

import android.text.Editable
import android.text.TextWatcher

internal class TextChangeWatcher(
    private val listener: (text: String) -> kotlin.Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // A null editable reaches the listener as the string "null", since toString on a nullable
        // value gives that.
        listener.invoke(editable.toString())
    }
}
