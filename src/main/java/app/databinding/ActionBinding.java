/*
 * Abstract data-binding holder for a layout with an action button, a title text and a subtitle
 * text. The three views are stored once in the constructor as public final fields, and a concrete
 * subclass implements setViewModel to take a ResourceIds for the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import core.resources.ResourceIds;

public abstract class ActionBinding extends ViewDataBinding
{
    /**
     * NO_ID is assigned in the static block rather than inline, so it is not a compile-time
     * constant and callers read its value at run time.
     */
    public static final int NO_ID;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public ResourceIds viewModel;

    static {
        NO_ID = 0;
    }
    
    public ActionBinding(final Object o, final View view, final MaterialButton actionButton, final TextView titleView, final TextView subtitleView) {
        super(1, view, o);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    public abstract void setViewModel(final ResourceIds p0);
}
