package app.databinding;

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
}
