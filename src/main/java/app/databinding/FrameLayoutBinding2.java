/*
 * Abstract binding that holds only the root view; FrameBindingImpl supplies its binding methods.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;

    public FrameLayoutBinding2(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
