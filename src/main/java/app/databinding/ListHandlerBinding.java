/*
 * Abstract binding for a list row whose only variable is a VersionItem held in the public handler
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.country.VersionItem;

public abstract class ListHandlerBinding extends ViewDataBinding
{
    public static final int NO_ID;
    public VersionItem handler;

    static {
        NO_ID = 0;
    }
    
    /**
     * The view comes first and the component second here, unlike sibling bindings, but both are
     * forwarded to the base in its usual order.
     */
    public ListHandlerBinding(final View view, final Object o) {
        super(1, view, o);
    }
}
