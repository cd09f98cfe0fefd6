/*
 * Pairs an action Button with an ExclusionsTextItem for the terms_menu_button_view layout; the
 * concrete subclass implements setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.dialog.ExclusionsTextItem;

public abstract class ItemActionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button actionButton;

    /**
     * Item most recently given to the binding; null until one is set.
     */
    public ExclusionsTextItem item;

    public ItemActionBinding(Object bindingComponent, View root, Button actionButton) {
        super(1, root, bindingComponent);
        this.actionButton = actionButton;
    }

    public abstract void setItem(ExclusionsTextItem item);

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates terms_menu_button_view without a binding component and casts the result to this
        // type.
        return (ItemActionBinding) inflateInternal(inflater, R.layout.terms_menu_button_view, parent, attachToParent, null);
    }
}
