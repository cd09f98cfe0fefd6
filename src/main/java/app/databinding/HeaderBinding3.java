/*
 * Abstract binding with no views or variables; its constructor takes the root view before the
 * object o.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding
{
    public HeaderBinding3(@NonNull final View view, @NonNull final Object o) {
        super(0, view, o);
    }
}
