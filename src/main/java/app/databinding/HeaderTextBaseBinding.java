package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a header made of one text view.
 */
public abstract class HeaderTextBaseBinding extends ViewDataBinding {
    public final TextView headerText;

    protected HeaderTextBaseBinding(Object bindingComponent, View root, TextView headerText) {
        super(bindingComponent, root, 0);
        this.headerText = headerText;
    }
}
