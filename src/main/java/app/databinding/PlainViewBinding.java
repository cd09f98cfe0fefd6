/*
 * Abstract binding with no named views and no variables; its constructor passes 0, the root view
 * and the object o to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding
{
    public static final int layoutId;
    
    static {
        layoutId = 0;
    }
    
    public PlainViewBinding(@NonNull final Object o, @NonNull final View view) {
        super(0, view, o);
    }
}
