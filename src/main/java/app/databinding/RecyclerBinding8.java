/*
 * Abstract binding whose only stored view is a recycler view, passed in by a subclass along with
 * the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding8 extends ViewDataBinding {
    public static final int layoutId = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding8(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
