/*
 * Holds the one text view of a filter list header row, observing no local fields; the constructor
 * only stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of filter_list_header_item: one text.
 */
public abstract class TextOnlyBaseBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextOnlyBaseBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
