package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only exposes one RecyclerView. There is no state field, and 0 is passed to super.
 */
public abstract class ListBinding3 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final RecyclerView recyclerView;
    
    static {
        layoutId = 0;
    }
    
    public ListBinding3(@NonNull final Object o, @NonNull final View view, @NonNull final RecyclerView recyclerView) {
        super(0, view, o);
        this.recyclerView = recyclerView;
    }
}
