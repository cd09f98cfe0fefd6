/*
 * Holds the stores carousel list of a data-bound layout, with one observed local field slot;
 * subclasses implement bindItem, and inflate builds the binding from explore_stores_component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of explore_stores_component: the stores carousel.
 */
public abstract class ExploreStoresComponentBinding extends ViewDataBinding {
    public final RecyclerView storesCarouselScrollArea;

    protected ExploreStoresComponentBinding(Object bindingComponent, View root, RecyclerView storesCarouselScrollArea) {
        super(bindingComponent, root, 1);
        this.storesCarouselScrollArea = storesCarouselScrollArea;
    }

    /**
     * Takes no arguments, so whatever it binds must come from the subclass's own state.
     */
    public abstract void bindItem();

    public static ExploreStoresComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast fails if the layout yields another binding class.
        return (ExploreStoresComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_stores_component, parent, attachToParent, null);
    }
}
