/*
 * Abstract binding for a page layout built around one RecyclerView, exposed as pageList. It
 * declares no variables, and the list is fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding
{
    /**
     * Set in the static block, so it is not a compile-time constant and callers read it at run
     * time.
     */
    public static final int NO_ID;
    public final RecyclerView pageList;

    static {
        NO_ID = 0;
    }
    
    public RecyclerPageBinding(final Object o, final View view, final RecyclerView pageList) {
        super(0, view, o);
        this.pageList = pageList;
    }
}
