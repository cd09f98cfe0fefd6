/*
 * Holds the store categories rail, its container and the view-all button, observing no local
 * fields; the constructor only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of store_front_categories_carousel: the categories rail and its view-all button.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView storeCategoriesRail;
    public final MaterialButton viewAllButton;

    protected ViewModelBinding(Object bindingComponent, View root, LinearLayout container, RecyclerView storeCategoriesRail, MaterialButton viewAllButton) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.storeCategoriesRail = storeCategoriesRail;
        this.viewAllButton = viewAllButton;
    }
}
