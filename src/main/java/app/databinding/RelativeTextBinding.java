/*
 * Holds a RelativeLayout container with one label, bound to a SingleTextItem through the abstract
 * setViewModel. Unlike the view fields, viewModel is not final, so the subclass's setter can
 * assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.SingleTextItem;

public abstract class RelativeTextBinding extends ViewDataBinding {
    public SingleTextItem viewModel;
    public final TextView label;

    public final RelativeLayout container;

    public RelativeTextBinding(View root, RelativeLayout container, TextView label, Object bindingComponent) {
        super(bindingComponent, root, 2);
        this.container = container;
        this.label = label;
    }

    public abstract void setViewModel(SingleTextItem ViewModel);
}
