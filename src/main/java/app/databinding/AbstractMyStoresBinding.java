/*
 * Data-binding base for shopping_updates_my_stores_section_view that holds the followed-stores
 * list and the view-all link; inflate hands the work to the data binding library and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of shopping_updates_my_stores_section_view: the followed stores and the view-all link.
 */
public abstract class AbstractMyStoresBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView viewAll;

    protected AbstractMyStoresBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView viewAll) {
        // Zero local fields: this binding observes no observable values.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.viewAll = viewAll;
    }

    public static AbstractMyStoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (AbstractMyStoresBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shopping_updates_my_stores_section_view, parent, attachToParent, null);
    }
}
