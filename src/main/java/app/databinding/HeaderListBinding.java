/*
 * Holds a list screen's RecyclerView and the binding of an included ButtonsBinding header. It has
 * no variables and no inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID = 0;

    /**
     * This is a nested binding object, not a View. Its views are reached through it.
     */
    public final ButtonsBinding header;
    public final RecyclerView listRecyclerView;

    public HeaderListBinding(Object component, View root,
                            ButtonsBinding header, RecyclerView listRecyclerView) {
        super(1, root, component);
        this.header = header;
        this.listRecyclerView = listRecyclerView;
    }
}
