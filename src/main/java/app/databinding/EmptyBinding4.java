/*
 * Abstract base for a binding that observes no fields, so it reserves zero local slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding4 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public EmptyBinding4(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
