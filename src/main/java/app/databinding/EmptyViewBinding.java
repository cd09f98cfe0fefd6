/*
 * Abstract binding with only a root view and no variables; a subclass implements the binding
 * methods.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public EmptyViewBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
