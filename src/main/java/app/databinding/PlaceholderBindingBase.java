/*
 * Holds one placeholder view of a data-bound layout, observing no local fields; the constructor
 * only stores that view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of filter_list_divider_item: one placeholder view.
 */
public abstract class PlaceholderBindingBase extends ViewDataBinding {
    public final View placeholderView;

    protected PlaceholderBindingBase(Object bindingComponent, View root, View placeholderView) {
        super(bindingComponent, root, 0);
        this.placeholderView = placeholderView;
    }
}
