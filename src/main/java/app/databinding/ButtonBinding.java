/*
 * Holds the button view of a bound layout together with the FeedbackButtonViewModel it shows.
 * Subclasses implement setModel to take in a new model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import feedback.FeedbackButtonViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
    /**
     * Always 0, set once in the static block below.
     */
    public static final int NONE;
    public FeedbackButtonViewModel mModel;
    public final AppCompatButton button;

    static {
        NONE = 0;
    }

    public ButtonBinding(Object _bindingComponent, View _root, AppCompatButton button) {
        super(1, _root, _bindingComponent);
        this.button = button;
    }

    public abstract void setModel(FeedbackButtonViewModel model);
}
