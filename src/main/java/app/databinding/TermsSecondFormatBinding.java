/*
 * Declares a screen with an included header, an item RecyclerView, a divider, a
 * TermsSecondFormatView and a continue MaterialButton inside a LinearLayout. It is bound to a
 * BelvaRenViewModel through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.shared.terms.TermsSecondFormatView;

import belvaren.BelvaRenViewModel;

public abstract class TermsSecondFormatBinding extends ViewDataBinding {
    public abstract void setViewModel(BelvaRenViewModel viewModel);
    public static final int NO_VIEW_ID = 0;

    public final LinearLayout container;
    public final MaterialButton continueButton;
    public final View divider;
    /**
     * This is the binding of an included layout, not a View. Its own views and state are reached
     * through it.
     */
    public final ConstraintLayoutBinding headerView;
    public final RecyclerView itemList;

    public final TermsSecondFormatView termsFormatView;

    public BelvaRenViewModel viewModel;

    /**
     * Arguments are positional and follow the field declaration order.
     */
    public TermsSecondFormatBinding(Object component, View root,
                                    LinearLayout container, MaterialButton continueButton,
                                    View divider, ConstraintLayoutBinding headerView, RecyclerView itemList,
                                    TermsSecondFormatView termsFormatView) {
        super(2, root, component);
        this.container = container;
        this.continueButton = continueButton;
        this.divider = divider;
        this.headerView = headerView;
        this.itemList = itemList;
        this.termsFormatView = termsFormatView;
    }
}
