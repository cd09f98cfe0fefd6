/*
 * Base binding for a layout that exposes no views or variables; it only passes the root and
 * binding component upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
