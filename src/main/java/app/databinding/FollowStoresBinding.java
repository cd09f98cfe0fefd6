/*
 * Two-way binds an onboarding screen to an OnboardingFollowStoresViewModel: the search text, the
 * follow button's enabled state and the loading view's visibility. Outward, setSelection sets bit
 * 0x8 and requests a rebind. executeBindings then reads the query, isLoading and continueEnabled
 * LiveData, registers them in slots 0 to 2, and writes the search bar, loading view and follow
 * button. Inward, the text watcher installed on a full refresh calls mSearchTextCallback, which
 * writes the edited text into selection.query; that LiveData change sets 0x1, and the next pass
 * writes the same text back to the bar. Bits are 0x1 query, 0x2 isLoading, 0x4 continueEnabled,
 * 0x8 selection and 0x10 full refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.onboarding.stores.OnboardingFollowStoresViewModel;
import app.ui.common2.ViewBindings;

public final class FollowStoresBinding extends LoadingActionsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs on each edit once attached; if the selection or its query LiveData is null, the edit is
     * not stored anywhere.
     */
    public final androidx.databinding.InverseBindingListener mSearchTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Pushes the edited text back into selection.query.
            String query = TextViewBindingAdapter.getTextString(searchBar);

            // The field is read at call time, so after setSelection, edits go to the new view
            // model.
            OnboardingFollowStoresViewModel selection = FollowStoresBinding.this.selection;
            boolean hasSelection = (selection != null) ? true : false;
            if (hasSelection) {
                androidx.lifecycle.MutableLiveData<String> queryLiveData = selection.query;
                boolean hasQueryLiveData = (queryLiveData != null) ? true : false;
                if (hasQueryLiveData) {
                    // LiveData.setValue must run on the main thread, which is where text-change
                    // callbacks arrive.
                    queryLiveData.setValue(query);
                }
            }
        }
    };
    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 9 are found by id; the views in slots 0 to 3 are the ones this binding writes
        // to.
        sViewsWithIds.put(R.id.follow_stores_title, 4);
        sViewsWithIds.put(R.id.follow_stores_description, 5);
        sViewsWithIds.put(com.appsflyer.R.id.search_bar, 6);
        sViewsWithIds.put(R.id.search_bar_cancel_button, 7);
        sViewsWithIds.put(R.id.follow_stores_grid, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public FollowStoresBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A count of 10 covers slots 0 to 9.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FollowStoresBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The cast order must match the base constructor's parameters, and each slot number must
        // match the layout.
        super(bindingComponent, root, (MaterialButton) bindings[2]
            , (RecyclerView) bindings[8]
            , (LoadingView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[7]
            , (EditText) bindings[1]
            );
        this.followButton.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout.setTag(null);
        this.searchBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which is part of every mask in executeBindings, so this reruns all
                // blocks and reinstalls the watcher.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable)  {
        // Only the selection is accepted; any other type makes the cast throw.
        setSelection((OnboardingFollowStoresViewModel) variable);
        return true;
    }

    @Override
    public final void setSelection(OnboardingFollowStoresViewModel selection) {
        this.selection = selection;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new selection re-reads all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the ids used with updateLiveDataRegistration: 0 query, 1 isLoading, 2
        // continueEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSelectionIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSelectionContinueEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionQuery(androidx.lifecycle.MutableLiveData selectionQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionIsLoading(androidx.lifecycle.MutableLiveData selectionIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionContinueEnabled(LiveData selectionContinueEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selectionContinueEnabledBoolean = false;
        boolean selectionIsLoadingBoolean = false;
        OnboardingFollowStoresViewModel selectionVm = this.selection;
        String selectionQueryGet = null;
        Boolean selectionContinueEnabledGet = null;


        // 0x1f is every bit, so this outer check passes whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is a query change, a new selection, or a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData selectionQuery = null;
                        if (selectionVm != null) {
                            // read selection.query
                            selectionQuery = selectionVm.query;
                        }

                        // Registering slot 0 swaps the observed LiveData; null drops the old
                        // observation when there is no selection.
                        updateLiveDataRegistration(0, selectionQuery);

                        if (selectionQuery != null) {
                            // read selection.query.getValue()
                            selectionQueryGet = (String) selectionQuery.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData selectionIsLoading = null;
                        if (selectionVm != null) {
                            // read selection.isLoading
                            selectionIsLoading = selectionVm.isLoading;
                        }

                        updateLiveDataRegistration(1, selectionIsLoading);

                        Boolean selectionIsLoadingGet = null;
                        if (selectionIsLoading != null) {
                            // read selection.isLoading.getValue()
                            selectionIsLoadingGet = (Boolean) selectionIsLoading.getValue();
                        }

                        // A null value unboxes to false, so the loading view is hidden until
                        // isLoading holds true.
                        selectionIsLoadingBoolean = ViewDataBinding.safeUnbox(selectionIsLoadingGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData selectionContinueEnabled = null;
                        if (selectionVm != null) {
                            // read selection.continueEnabled
                            selectionContinueEnabled = selectionVm.continueEnabled;
                        }

                        updateLiveDataRegistration(2, selectionContinueEnabled);

                        if (selectionContinueEnabled != null) {
                            // read selection.continueEnabled.getValue()
                            selectionContinueEnabledGet = (Boolean) selectionContinueEnabled.getValue();
                        }

                        // For example, with no selection the value stays null and becomes false,
                        // so the follow button is disabled.
                        selectionContinueEnabledBoolean = ViewDataBinding.safeUnbox(selectionContinueEnabledGet);
                }
        }
        // Mask 0x1c: continueEnabled changed, a new selection, or a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.followButton.setEnabled(selectionContinueEnabledBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.bindVisible(this.loadingView, selectionIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which stops the round trip through mSearchTextCallback from looping.
            TextViewBindingAdapter.setText(this.searchBar, selectionQueryGet);
        }
        // The watcher is attached only on a full refresh, so it is set at construction and after
        // each invalidateAll, not on every pass.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchBar, mSearchTextCallback);
        }
    }
}
