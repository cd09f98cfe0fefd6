/*
 * Abstract binding base for a row with a container, two text views and six image views. It also
 * holds a TimedListItem view model, which concrete bindings set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listitems.TimedListItem;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    /**
     * Current view model, starting as null and left for subclasses to assign.
     */
    public TimedListItem viewModel;

    public final ConstraintLayout containerLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final ImageView actionIconView;

    public final ImageView secondIconView;

    public final ImageView thirdIconView;

    public final ImageView fourthIconView;

    public final ImageView fifthIconView;

    public ViewModelBindingBase(final Object bindingComponent, final View root, final ConstraintLayout containerLayout, final TextView titleView, final TextView subtitleView, final ImageView iconView, final ImageView actionIconView, final ImageView secondIconView, final ImageView thirdIconView, final ImageView fourthIconView, final ImageView fifthIconView) {
        // Declares three observable field slots to ViewDataBinding and stores each mapped view in
        // its final field.
        super(3, root, bindingComponent);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionIconView = actionIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.fifthIconView = fifthIconView;
    }

    public abstract void setViewModel(final TimedListItem p0);

}
