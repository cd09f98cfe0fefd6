/*
 * Data-binding base for recently_viewed_component that holds the layout and the product list.
 * inflate hands the work to the data binding library and casts the result; subclasses supply
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of recently_viewed_component: the recently viewed products.
 */
public abstract class AbstractRecentlyViewedBinding extends ViewDataBinding {
    public final LinearLayout recentlyViewedLayout;
    public final RecyclerView recyclerView;

    protected AbstractRecentlyViewedBinding(Object bindingComponent, View root, LinearLayout recentlyViewedLayout, RecyclerView recyclerView) {
        // Zero local fields: this binding observes no observable values.
        super(bindingComponent, root, 0);
        this.recentlyViewedLayout = recentlyViewedLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Takes no model; what it binds is left to the subclass.
     */
    public abstract void setViewModel();

    public static AbstractRecentlyViewedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (AbstractRecentlyViewedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recently_viewed_component, parent, attachToParent, null);
    }
}
