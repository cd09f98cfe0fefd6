/*
 * Holds the check box of a data-bound layout; the zero passed to ViewDataBinding means the binding
 * observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of product_filter_checkbox: one check box.
 */
public abstract class CheckBoxBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;

    protected CheckBoxBindingBase(Object bindingComponent, View root, CheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }
}
