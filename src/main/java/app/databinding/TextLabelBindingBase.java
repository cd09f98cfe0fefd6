/*
 * Holds the label of a profile choice row, with one observed field slot and an abstract setItem
 * that subclasses implement; item stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import profilelist.ChoiceItem;

/**
 * Binding of profile_list_item: the label of a choice.
 */
public abstract class TextLabelBindingBase extends ViewDataBinding {
    public final TextView labelView;
    public ChoiceItem item;

    protected TextLabelBindingBase(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, 1);
        this.labelView = labelView;
    }

    public abstract void setItem(ChoiceItem item);
}
