/*
 * Abstract binding base for a placeholder store header whose root ConstraintLayout is stored as a
 * public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    public RootLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout root) {
        super(1, _root, _bindingComponent);
        this.root = root;

    }

    public final ConstraintLayout root;
    public static final int TRANSACTION_NO_STATE;

    static {
        TRANSACTION_NO_STATE = 0;
    }

    /**
     * Inflates the store header placeholder layout through ViewDataBinding.inflateInternal with no
     * binding component and casts the result. The cast fails if that layout maps to a binding of
     * another type.
     */
    public static RootLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RootLayoutBinding) inflateInternal(inflater, R.layout.store_header_placeholder_view, parent, attachToParent, null);
    }
}
