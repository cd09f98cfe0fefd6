package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.storefilter.StoreFilterViewModel;
import app.ui.binding.BindingAdapters;

import com.ixdabex.honeyandroid.R;

/**
 * Flag bits: 1 query LiveData (slot 0), 2 viewModel, 4 full rebind from q().
 */
public final class StoresBindingImpl extends StoresBinding2 {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final androidx.databinding.h_2 textWatcher;
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id_2.toolbar_divider, 2);
        viewIndexes.put(R.id_2.stores_search, 3);
        viewIndexes.put(R.id_2.stores_list, 4);
    }

    public StoresBindingImpl(View view, androidx.databinding.f_2 component) {
        // Five slots: the search EditText at 1 is bound, and the divider, search row and list at 2
        // to 4 are found by id.
        Object[] objects = ViewDataBinding.s(component, view, 5, null, viewIndexes);
        EditText searchText = (EditText) objects[1];
        RecyclerView storesRecycler = (RecyclerView) objects[4];
        LinearLayout storesSearch = (LinearLayout) objects[3];
        View toolbarDivider = (View) objects[2];
        super(view, searchText, storesRecycler, component);
        // Pushes text typed into the search field back into the view model's query
        this.textWatcher = new androidx.databinding.h_2() {
            @Override
            public final void a() {
                // Text typed while viewModel or its query is null is dropped.
                StoresBinding2 binding = StoresBindingImpl.this;
                String text = BindingAdapters.getTextValue(binding.searchInput);
                StoreFilterViewModel vm = binding.viewModel;
                if (vm != null) {
                    androidx.lifecycle.k0_2<String> query = vm.query;
                    if (query != null) {
                        query.k(text);
                    }
                }
            }
        };

        ((ConstraintLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;
        this.searchInput.setTag(null);

        view.setTag(R.id_2.dataBinding, this);
        this.q();
    }

    @Override
    public final boolean B(Object obj) {
        // Returns false for every argument; the model arrives only through setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(StoreFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.g(60);
        this.w();
    }

    @Override
    public final void h() {
        long dirty;
        LiveData query;
        StoreFilterViewModel viewModel;
        String queryValue = null;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;

        // Mask 7 matches any bit, so a query change, a new view model or a full rebind all rewrite
        // the field.
        long queryDirty = dirty & 7L;
        if (queryDirty != 0L) {
            if (viewModel != null) {
                query = viewModel.query;
            } else {
                query = null;
            }
            // Slot 0 matches bit 1 in t(); this call runs even when query is null.
            C(0, query);
            if (query != null) {
                queryValue = (String) query.d();
            }
        }

        if (queryDirty != 0L) {
            // With no view model or query, null is written into the search field.
            BindingAdapters.setTextValue(this.searchInput, queryValue);
        }
        // Bit 4 is set only by q(), so the watcher is added on full rebinds, not on each query or
        // view model change.
        if ((dirty & 4L) != 0L) {
            BindingAdapters.addTextWatcher(this.searchInput, this.textWatcher);
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.w();
    }

    @Override
    public final boolean t(int i, int type, Object obj) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.k0_2 queryData = (androidx.lifecycle.k0_2) obj;
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
