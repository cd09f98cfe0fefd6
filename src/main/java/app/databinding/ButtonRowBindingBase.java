/*
 * Data-binding base for search_result_not_found_view that holds a title button, a description and
 * an action button, plus a header view model. inflate hands the work to the data binding library
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.search.observers.CollectionHeaderViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of search_result_not_found_view: title, description and action of a collection header.
 */
public abstract class ButtonRowBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView descriptionView;
    public final Button titleButton;
    /**
     * Public and mutable with no accessor here; it stays null until assigned.
     */
    public CollectionHeaderViewModel viewModel;

    protected ButtonRowBindingBase(Object bindingComponent, View root, MaterialButton actionButton, TextView descriptionView, Button titleButton) {
        // Four local fields, the number of observable values this binding tracks.
        super(bindingComponent, root, 4);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.titleButton = titleButton;
    }

    public static ButtonRowBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (ButtonRowBindingBase) inflateInternal(inflater, R.layout.search_result_not_found_view, parent, attachToParent, null);
    }
}
