/*
 * Abstract binding for a layout with a title text above a RecyclerView. Both views are stored as
 * public final fields in the constructor, and the binding declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding
{
    /**
     * NO_ID is set in the static block, so it is not a compile-time constant and is not inlined
     * into callers.
     */
    public static final int NO_ID;
    public final TextView titleView;
    public final RecyclerView itemList;

    static {
        NO_ID = 0;
    }
    
    public TextRecyclerBinding(final Object o, final View view, final TextView titleView, final RecyclerView itemList) {
        super(0, view, o);
        this.titleView = titleView;
        this.itemList = itemList;
    }
}
