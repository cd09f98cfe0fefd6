/*
 * Abstract binding for a layout that exposes a single RecyclerView as listView. It declares no
 * variables, so a subclass only supplies the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding
{
    /**
     * Set in the static block, so it is not a compile-time constant and is not inlined.
     */
    public static final int NO_ID;
    public final RecyclerView listView;

    static {
        NO_ID = 0;
    }
    
    public RecyclerListBinding5(final Object o, final View view, final RecyclerView listView) {
        super(0, view, o);
        this.listView = listView;
    }
}
