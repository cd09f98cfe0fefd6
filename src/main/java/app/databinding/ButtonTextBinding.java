/*
 * Holds the typed views for a layout made of an included buttons header, a title text view and an
 * action button. It also holds fields for a view model, a title and a subtitle, which subclasses
 * fill through the three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.BindingViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final ButtonsBinding includedHeader;
    public final AppCompatButton actionButton;
    public final TextView titleView;

    public BindingViewModel mViewModel;

    public String mTitle;

    public String mSubtitle;

    public ButtonTextBinding(Object _bindingComponent, View _root, ButtonsBinding includedHeader, TextView titleView, AppCompatButton actionButton) {
        super(1, _root, _bindingComponent);
        this.includedHeader = includedHeader;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(BindingViewModel ViewModel);

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);
}
