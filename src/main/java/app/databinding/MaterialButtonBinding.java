/*
 * Base binding that exposes one MaterialButton, inflated from the filter_reset_button layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public MaterialButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    /**
     * Inflates filter_reset_button with no binding component and casts the result, so that
     * layout's binding must be a MaterialButtonBinding. With attachToParent true the root is added
     * to parent.
     */
    public static MaterialButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (MaterialButtonBinding) inflateInternal(inflater, R.layout.filter_reset_button, parent, attachToParent, null);
    }
}
