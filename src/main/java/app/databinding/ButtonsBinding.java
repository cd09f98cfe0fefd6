/*
 * Declares an abstract binding that holds a container view and two AppCompatButton views, plus six
 * public fields with matching abstract setters for a title, subtitle, style, visibility, flag and
 * expanded state. Subclasses supply the setters and the binding logic; this class only stores the
 * views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.BindingViewModel;

public abstract class ButtonsBinding extends ViewDataBinding {
    public String mTitle;
    public Boolean mVisible;
    public boolean mExpanded;
    public BindingViewModel mStyle;
    public String mSubtitle;
    public Boolean mFlag;

    public final View container;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    /**
     * The three views are stored exactly as passed, with no null check.
     */
    public ButtonsBinding(Object component, View root, View container, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        super(0, root, component);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setStyle(BindingViewModel style);

    public abstract void setFlag(Boolean flag);

    public abstract void setSubtitle(String subtitle);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);

    public abstract void setExpanded(boolean expanded);
}
