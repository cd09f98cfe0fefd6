/*
 * Abstract binding for a store filter screen with a search field and a list of stores.
 * StoresBindingImpl implements setViewModel and keeps the text in the field in step with the
 * model's query.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storefilter.StoreFilterViewModel;

public abstract class StoresBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    public StoreFilterViewModel viewModel;
    public final EditText searchInput;
    public final RecyclerView storesList;

    public StoresBinding2(View root, EditText searchInput, RecyclerView storesList, Object bindingComponent) {
        super(1, root, bindingComponent);
        this.searchInput = searchInput;
        this.storesList = storesList;
    }

    public abstract void setViewModel(StoreFilterViewModel viewModel);
}
