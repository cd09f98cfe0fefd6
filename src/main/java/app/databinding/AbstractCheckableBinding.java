/*
 * Base binding for a layout driven by a single boolean, with mChecked carrying the value and
 * concrete subclasses supplying setChecked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckableBinding extends ViewDataBinding {
    public boolean mChecked;

    public AbstractCheckableBinding(Object obj, View view) {
        super(0, view, obj);
    }

    public abstract void setChecked(boolean checked);
}
