/*
 * Abstract binding for a layout that exposes no child views and declares no variables; it only
 * forwards 0, the root view and the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareLayoutBinding extends ViewDataBinding
{
    public BareLayoutBinding(final Object o, final View view) {
        super(0, view, o);
    }
}
