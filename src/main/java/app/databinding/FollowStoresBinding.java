package app.databinding;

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

import adapters.BindingAdapters;
import app.onboarding.stores.OnboardingFollowStoresViewModel;
import app.ui.common2.ViewBindings;

/**
 * Binds the search bar text, the loading view's visibility and the follow button's enabled state.
 * Dirty bits: 0x1 selection.query, 0x2 isLoading, 0x4 continueEnabled, 0x8 selection, 0x10 full
 * refresh.
 */
public final class FollowStoresBinding extends LoadingActionsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs on edits of searchBar. With no selection or a null query, the typed text is dropped. It
     * is attached only when bit 0x10 is set.
     */
    public final androidx.databinding.h_2 mSearchTextCallback = new androidx.databinding.h_2() {
        @Override
        public final void a() {
            // Pushes the edited text back into selection.query.
            String query = BindingAdapters.getText(searchBar);

            OnboardingFollowStoresViewModel selection = FollowStoresBinding.this.selection;
            boolean hasSelection = (selection != null) ? true : false;
            if (hasSelection) {
                androidx.lifecycle.k0_2<String> queryLiveData = selection.query;
                boolean hasQueryLiveData = (queryLiveData != null) ? true : false;
                if (hasQueryLiveData) {
                    queryLiveData.k(query);
                }
            }
        }
    };
    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.follow_stores_title, 4);
        sViewsWithIds.put(R.id.follow_stores_description, 5);
        sViewsWithIds.put(com.appsflyer.R.id.search_bar, 6);
        sViewsWithIds.put(R.id.search_bar_cancel_button, 7);
        sViewsWithIds.put(R.id.follow_stores_grid, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public FollowStoresBinding(View root, androidx.databinding.f_2 bindingComponent) {
        // There are no includes, so null is passed. The constructor reads bindings up to index 9,
        // which the count 10 has to cover.
        this(root, bindingComponent, ViewDataBinding.s(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FollowStoresBinding(View root, androidx.databinding.f_2 bindingComponent, Object[] bindings) {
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
        q();
    }

    @Override
    public final void q() {
        synchronized(this) {
                // Sets exactly 0x10 and replaces the initial -1L. Every mask in h() contains this
                // bit, so it re-applies all bindings and attaches the watcher.
                mDirtyFlags = 16L;
        }
        w();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            // There are no includes, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean B(Object variable)  {
        // Any variable is cast to OnboardingFollowStoresViewModel; another type throws
        // ClassCastException. It always returns true.
        setSelection((OnboardingFollowStoresViewModel) variable);
        return true;
    }

    @Override
    public final void setSelection(OnboardingFollowStoresViewModel selection) {
        this.selection = selection;
        synchronized(this) {
            // 0x8 is in all three masks, so a new selection re-reads query, isLoading and
            // continueEnabled.
            mDirtyFlags |= 0x8L;
        }
        g(59);
        w();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // Ids match the first argument of the C calls in h(). Only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionQuery((androidx.lifecycle.k0_2) object, fieldId);
            case 1 :
                return onChangeSelectionIsLoading((androidx.lifecycle.k0_2) object, fieldId);
            case 2 :
                return onChangeSelectionContinueEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionQuery(androidx.lifecycle.k0_2 selectionQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionIsLoading(androidx.lifecycle.k0_2 selectionIsLoading, int fieldId) {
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
    public final void h() {
        long dirtyFlags;
        // Copied and cleared under the lock, then applied outside it. Bits set meanwhile remain
        // for the next call.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selectionContinueEnabledBoolean = false;
        boolean selectionIsLoadingBoolean = false;
        OnboardingFollowStoresViewModel selectionVm = this.selection;
        String selectionQueryGet = null;
        Boolean selectionContinueEnabledGet = null;


        // 0x1f is the union of 0x19, 0x1a and 0x1c. Example: a continueEnabled change alone gives
        // 0x4. Only 0x1c matches, so just the follow button is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData selectionQuery = null;
                        if (selectionVm != null) {
                            // read selection.query
                            selectionQuery = selectionVm.query;
                        }

                        C(0, selectionQuery);

                        if (selectionQuery != null) {
                            // read selection.query.getValue()
                            selectionQueryGet = (String) selectionQuery.d();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData selectionIsLoading = null;
                        if (selectionVm != null) {
                            // read selection.isLoading
                            selectionIsLoading = selectionVm.isLoading;
                        }

                        C(1, selectionIsLoading);

                        Boolean selectionIsLoadingGet = null;
                        if (selectionIsLoading != null) {
                            // read selection.isLoading.getValue()
                            selectionIsLoadingGet = (Boolean) selectionIsLoading.d();
                        }

                        selectionIsLoadingBoolean = ViewDataBinding.z(selectionIsLoadingGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData selectionContinueEnabled = null;
                        if (selectionVm != null) {
                            // read selection.continueEnabled
                            selectionContinueEnabled = selectionVm.continueEnabled;
                        }

                        C(2, selectionContinueEnabled);

                        if (selectionContinueEnabled != null) {
                            // read selection.continueEnabled.getValue()
                            selectionContinueEnabledGet = (Boolean) selectionContinueEnabled.d();
                        }

                        selectionContinueEnabledBoolean = ViewDataBinding.z(selectionContinueEnabledGet);
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.followButton.setEnabled(selectionContinueEnabledBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setVisible(this.loadingView, selectionIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setText(this.searchBar, selectionQueryGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Comes after setText on a full refresh, so the first value is in place before
            // mSearchTextCallback is attached.
            BindingAdapters.setTextWatcher(this.searchBar, mSearchTextCallback);
        }
    }
}
