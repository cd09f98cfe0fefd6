/*
 * Abstract binding for a layout with a single MaterialButton, bound to a MoreResultsItem. The
 * button is fixed in the constructor, and the subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import product.moreresults.MoreResultsItem;

public abstract class ButtonBinding3 extends ViewDataBinding
{
    public static final int NO_ID;
    public final MaterialButton actionButton;
    /**
     * Public and mutable, so any holder of the binding can read or replace the bound item
     * directly.
     */
    public MoreResultsItem viewModel;

    static {
        NO_ID = 0;
    }
    
    public ButtonBinding3(final Object o, final View view, final MaterialButton actionButton) {
        super(1, view, o);
        this.actionButton = actionButton;
    }
    
    public abstract void setViewModel(final MoreResultsItem p0);
}
