/*
 * Abstract binding that exposes one recycler view beside the root; the subclass that finds it
 * supplies all the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding8 extends ViewDataBinding {
    public static final int layoutId = 0;
    public final RecyclerView recyclerView;

    public RecyclerListBinding8(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
