package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding with no views or variables. NONE is always 0.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlainBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
