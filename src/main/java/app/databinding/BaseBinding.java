/*
 * Abstract binding with no bound views or variables beyond its root. inflate creates it from the
 * layout resource it names, with no binding component, and casts the library's result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public static BaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.password_reset_view, parent, attachToParent, null);
    }
}
