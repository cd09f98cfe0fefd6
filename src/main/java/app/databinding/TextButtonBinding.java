/*
 * Holds a label and an action button, with text and enabled fields that subclasses fill through
 * setText and setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    public final TextView label;
    public final Button actionButton;

    public String mText;

    public boolean mEnabled;

    public TextButtonBinding(Object _bindingComponent, View _root, TextView label, Button actionButton) {
        super(0, _root, _bindingComponent);
        this.label = label;
        this.actionButton = actionButton;
    }

    public abstract void setText(String Text);

    public abstract void setEnabled(boolean Enabled);
}
