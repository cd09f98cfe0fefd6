/*
 * Holds one text view plus a text value, with no observed local fields; subclasses implement
 * setText, and text stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of header: one text.
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {
    public final TextView textView;
    public String text;

    protected TextOnlyBindingBase(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setText(String item);
}
