/*
 * Data-binding base for product_flagging_fragment that holds the reason options, their title and
 * the nested button row, plus the view model that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import belritro.BelriTroViewModel;

/**
 * Binding of product_flagging_fragment: the reasons, their title and the action buttons.
 */
public abstract class BelriTroBaseBinding extends ViewDataBinding {
    public final ButtonsBinding buttons;
    public final TextView titleView;
    public final RadioGroup optionGroup;
    /**
     * Public and mutable; getViewModel returns it as is, so it reads null until something assigns
     * it.
     */
    public BelriTroViewModel mViewModel;

    protected BelriTroBaseBinding(Object bindingComponent, View root, ButtonsBinding buttons, TextView titleView, RadioGroup optionGroup) {
        // Two local fields, the number of observable values this binding tracks.
        super(bindingComponent, root, 2);
        this.buttons = buttons;
        this.titleView = titleView;
        this.optionGroup = optionGroup;
    }

    public BelriTroViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses decide how the model is stored and bound.
     */
    public abstract void setViewModel(BelriTroViewModel viewModel);
}
