/*
 * Holds the single list of the size filter navigation layout with no observed local fields; the
 * constructor only stores it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of product_size_filter_nav_fragment: one list.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
