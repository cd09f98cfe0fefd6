package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No fields beyond layoutId; passes 0 to the superclass.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
