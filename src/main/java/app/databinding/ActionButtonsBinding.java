/*
 * Abstract view binding for a layout with a primary button and a secondary button inside a
 * constraint container. A concrete subclass supplies setModel, and the static inflate builds the
 * binding from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.store.items.RetryItem;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public RetryItem model;
    public final Button primaryButton;
    public final ConstraintLayout container;
    public final Button secondaryButton;

    public ActionButtonsBinding(View root, Button primaryButton, Button secondaryButton, ConstraintLayout container, Object bindingComponent) {
        super(1, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setModel(RetryItem model);

    /**
     * Inflates the layout through the data-binding library with no binding component; the cast
     * assumes the library returns this binding type for that layout.
     */
    public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActionButtonsBinding) inflateInternal(inflater, R.layout.terms_view_second_format, parent, attachToParent, null);
    }
}
