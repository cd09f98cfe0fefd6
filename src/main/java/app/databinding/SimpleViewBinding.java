/*
 * Abstract binding with no named views that passes 1 to the base constructor. StoresEmptyBinding
 * passes its binding component as o.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding
{
    public static final int layoutId;
    
    static {
        layoutId = 0;
    }
    
    public SimpleViewBinding(@NonNull final Object o, @NonNull final View view) {
        super(1, view, o);
    }
}
