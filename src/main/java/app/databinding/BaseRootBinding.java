/*
 * Minimal binding base with no views or variables of its own; it only forwards the root view and
 * component upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {
    public BaseRootBinding(Object obj, View view) {
        super(0, view, obj);
    }
}
