/*
 * Abstract ViewDataBinding base with no view fields or variables, declaring one local field slot
 * to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PlaceholderBinding2(Object _bindingComponent, View _root) {
        super(1, _root, _bindingComponent);
    }
}
