/*
 * Abstract binding with no views, fields or variables of its own. It passes 0, the root view and
 * the binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public EmptyStateBinding(View _root, Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
    }
}
