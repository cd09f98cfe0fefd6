/*
 * Holds the result count title and the list of store search results, observing no local fields;
 * the constructor only stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of stores_search_results_fragment: the result count and the stores.
 */
public abstract class StoreListLayoutBinding extends ViewDataBinding {
    public final TextView resultCountTitle;
    public final RecyclerView searchStoreList;

    protected StoreListLayoutBinding(Object bindingComponent, View root, TextView resultCountTitle, RecyclerView searchStoreList) {
        super(bindingComponent, root, 0);
        this.resultCountTitle = resultCountTitle;
        this.searchStoreList = searchStoreList;
    }
}
