/*
 * Base binding that pairs a ButtonsBinding with title and subtitle text views, driven by one
 * BindingViewModel item that concrete subclasses store through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.common2.BindingViewModel;

public abstract class AbstractIconBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ButtonsBinding iconView;
    public BindingViewModel mItem;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The ButtonsBinding and the two text views are stored exactly as passed, with no view lookup
     * here.
     */
    public AbstractIconBinding(Object obj, View view, ButtonsBinding buttonsBinding, TextView textView, TextView textView2) {
        super(1, view, obj);
        this.iconView = buttonsBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setItem(BindingViewModel item);
}
