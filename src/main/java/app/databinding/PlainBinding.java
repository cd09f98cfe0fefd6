/*
 * Base binding with no views, fields or setters beyond the root, built from the
 * shopping_updates_stores_view_all_view layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlainBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    /**
     * Casts whatever binding that layout yields; a binding of any other type would throw
     * ClassCastException here.
     */
    public static PlainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PlainBinding) inflateInternal(inflater, R.layout.shopping_updates_stores_view_all_view, parent, attachToParent, null);
    }
}
