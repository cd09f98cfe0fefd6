/*
 * Two-way binding between the search field and the view model's query LiveData. executeBindings
 * copies the query into the field, and on a refresh pass it also attaches textWatcher, which
 * copies typed text back into the query. Query changes arrive through slot 0 in onFieldChange and
 * raise bit 1; setViewModel raises bit 2 and invalidateAll raises bit 4.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.storefilter.StoreFilterViewModel;

import com.ixdabex.honeyandroid.R;

public final class StoresBindingImpl extends StoresBinding2 {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Attached on each pass that carries the refresh bit 4; after that every edit to the field
     * calls onChange.
     */
    public final androidx.databinding.InverseBindingListener textWatcher;
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.toolbar_divider, 2);
        viewIndexes.put(R.id.stores_search, 3);
        viewIndexes.put(R.id.stores_list, 4);
    }

    public StoresBindingImpl(View view, androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes));
    }

    private StoresBindingImpl(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        // Five slots: the root at 0, the search field at 1, the divider at 2, the search row at 3
        // and the list at 4; only the field and the list go to the superclass.
        super(view, (EditText) objects[1], (RecyclerView) objects[4], component);
        LinearLayout storesSearch = (LinearLayout) objects[3];
        View toolbarDivider = (View) objects[2];
        // Pushes text typed into the search field back into the view model's query
        this.textWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                StoresBinding2 binding = StoresBindingImpl.this;
                String text = TextViewBindingAdapter.getTextString(binding.searchInput);
                StoreFilterViewModel vm = binding.viewModel;
                // Text typed while there is no model, or while the model's query is null, is not
                // stored anywhere.
                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<String> query = vm.getQuery();
                    if (query != null) {
                        query.setValue(text);
                    }
                }
            }
        };

        ((ConstraintLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;
        this.searchInput.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        return false;
    }

    @Override
    public final void setViewModel(StoreFilterViewModel viewModel) {
        // The model itself is not observed; its query LiveData is registered on the next
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        LiveData query;
        StoreFilterViewModel viewModel;
        String queryValue = null;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;

        // Mask 7 accepts any of the three bits, so a query change, a model swap or a refresh all
        // read the query again; only bit 4 also attaches the watcher. Example: after construction
        // dirty is 4, so the text is set and the watcher attached; a later setViewModel gives
        // dirty 2, which refreshes the text and leaves the watcher as is.
        long queryDirty = dirty & 7L;
        if (queryDirty != 0L) {
            if (viewModel != null) {
                query = viewModel.getQuery();
            } else {
                query = null;
            }
            // Points slot 0 at the current query so that a later setValue reaches onFieldChange; a
            // null query drops the observation.
            updateLiveDataRegistration(0, query);
            if (query != null) {
                queryValue = (String) query.getValue();
            }
        }

        if (queryDirty != 0L) {
            // setText leaves the field untouched when the new text equals what it already shows.
            // So typing "ab" sets the query to "ab", the rebind finds "ab" already in the field,
            // and the loop through the watcher stops there.
            TextViewBindingAdapter.setText(this.searchInput, queryValue);
        }
        if ((dirty & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData queryData = (androidx.lifecycle.MutableLiveData) obj;
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
