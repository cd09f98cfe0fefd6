/*
 * Abstract binding that exposes one RecyclerView and no variables; inflate builds it from the
 * product category filter layout with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding3 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final RecyclerView recyclerView;
    
    static {
        layoutId = 0;
    }
    
    public ListBinding3(@NonNull final Object o, @NonNull final View view, @NonNull final RecyclerView recyclerView) {
        // Passes 0 to the base constructor with the root view and the object o.
        super(0, view, o);
        this.recyclerView = recyclerView;
    }

    public static ListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast relies on the inflated layout producing a ListBinding3.
        return (ListBinding3) inflateInternal(inflater, R.layout.product_category_filter, parent, attachToParent, null);
    }
}
