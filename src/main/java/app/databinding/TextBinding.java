/*
 * Declares a single TextView with text and visibility variables set through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public abstract void setIsVisible(boolean isVisible);
    public abstract void setText(String text);

    public final TextView textView;
    /**
     * This is a primitive boolean, so it starts as false.
     */
    public boolean isVisible;
    public String text;

    public TextBinding(Object component, View root,
            TextView textView) {
        super(0, root, component);
        this.textView = textView;
    }
}
