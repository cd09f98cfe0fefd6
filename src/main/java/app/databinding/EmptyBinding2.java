/*
 * Abstract binding with no named views and no observed fields; it passes 0 to the base
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding
{
    public EmptyBinding2(@NonNull final View view, @NonNull final Object o) {
        super(0, view, o);
    }
}
