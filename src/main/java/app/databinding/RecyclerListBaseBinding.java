/*
 * Holds a single RecyclerView of a data-bound layout with no observed local fields, and builds one
 * through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a layout made of one list.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final RecyclerView list;

    protected RecyclerListBaseBinding(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.list = list;
    }

    /**
     * Inflates product_size_filter_selection_fragment; the cast throws ClassCastException if that
     * layout is bound to another binding class.
     */
    public static RecyclerListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerListBaseBinding) inflateInternal(inflater, R.layout.product_size_filter_selection_fragment, parent, attachToParent, null);
    }
}
