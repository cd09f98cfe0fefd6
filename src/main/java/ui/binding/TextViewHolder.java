/*
 * Wraps a single TextView in a final field for direct access.
 */
package ui.binding;

import android.widget.TextView;

public final class TextViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }
}
