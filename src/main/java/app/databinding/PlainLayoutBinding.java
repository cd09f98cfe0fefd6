/*
 * Abstract binding for a layout with no exposed child views or variables; it only forwards 0, the
 * root view and the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding
{
    public PlainLayoutBinding(final Object o, final View view) {
        super(0, view, o);
    }
}
