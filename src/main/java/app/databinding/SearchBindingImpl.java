/*
 * Two-way binds the search EditText to the query LiveData held by the view model's service.
 * executeBindings copies the LiveData value into the field and the model's query into the hint,
 * and a text watcher pushes edits back through searchBarChangedListener. Three dirty bits steer
 * each pass: 1 when the observed LiveData changes, 2 when a view model is set, and 4 for
 * invalidateAll. The LiveData is looked up again on each pass that uses it, so a new view model
 * moves the observer to its LiveData.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.search2.GlobalSearchViewModel;

public final class SearchBindingImpl extends SearchBinding {
    public static final SparseIntArray sparseIntArray;
    public long mDirtyFlags;
    /**
     * Does nothing while the view model or its query LiveData is null, so edits made before a
     * model is set are not stored.
     */
    public final InverseBindingListener searchBarChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited search bar text back into the view model.
            String textString = TextViewBindingAdapter.getTextString(SearchBindingImpl.this.searchBar);
            GlobalSearchViewModel viewModel = SearchBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> searchText = viewModel.getService().getQueryState();
                boolean queryJavaLangObjectNull = searchText != null;
                if (queryJavaLangObjectNull) {
                    searchText.setValue(textString);
                }
            }

        }
    };

    public SearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseIntArray));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[3], (EditText) bindings[1], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        RelativeLayout searchBarLayout = (RelativeLayout) bindings[2];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        this.searchBar.setTag(null);
        root.setTag(com.ixdabex.honeyandroid.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Every variable is treated as the view model. Anything that is not a
        // GlobalSearchViewModel throws ClassCastException here.
        this.setViewModel((GlobalSearchViewModel)variable);
        return true;
    }

    @Override
    public final void setViewModel(GlobalSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelQuery = null;
        String searchTextValue = null;
        GlobalSearchViewModel viewModel = this.viewModel;
        // Mask 7 matches any of the three bits, so the LiveData is fetched and read on every pass
        // that has work.
        if ((dirtyFlags & 7L) != 0L) {
            MutableLiveData<String> searchText = null;
            if (viewModel != null) {
                searchText = viewModel.getService().getQueryState();
            }

            // Registers the LiveData under local id 0, which onFieldChange routes to bit 1.
            // Passing null when there is no model drops any earlier observer.
            this.updateLiveDataRegistration(0, searchText);
            if (searchText != null) {
                searchTextValue = searchText.getValue();
            }

            // The hint changes only with a new model (2) or a full rebind (4), so text edits (bit
            // 1) leave it alone.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                viewModelQuery = viewModel.getQuery();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            this.searchBar.setHint(viewModelQuery);
        }

        // For example, typing sets the LiveData, which sets bit 1. Then 1 & 7 writes the text
        // back, 1 & 6 = 0 skips the hint, and 1 & 4 = 0 skips the watcher.
        // TextViewBindingAdapter.setText ignores text equal to what is already shown, which ends
        // the round trip.
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.searchBar, searchTextValue);
        }

        // The watcher is attached only under bit 4, a full rebind such as the constructor's
        // invalidateAll, so it is not re-attached on every rebind.
        if ((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchBar, this.searchBarChangedListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 4, so the next pass binds the hint, the text and the
            // watcher.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeViewModelSearchText((MutableLiveData)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModelSearchText(MutableLiveData viewModelSearchText, int fieldId) {
        // Only field id 0 sets bit 1. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        sparseIntArray = new SparseIntArray();
        // search_bar goes to slot 2, which the constructor reads as a RelativeLayout. The EditText
        // it binds is slot 1.
        sparseIntArray.put(R.id.search_bar, 2);
        sparseIntArray.put(com.ixdabex.honeyandroid.R.id.search_bar_cancel_button, 3);
        sparseIntArray.put(com.ixdabex.honeyandroid.R.id.searchRecyclerView, 4);
    }
}
