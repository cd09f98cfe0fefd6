/*
 * Two-way binds the brand search field to the view model's query LiveData and gives the included
 * action-button layout fixed apply and reset labels. Dirty bits record what changed: 1 for the
 * included buttons, 2 for the query value, 4 for a new view model and 8 for a full invalidate.
 * setViewModel and the LiveData observer set bits and request a rebind, and executeBindings
 * consumes them. Typed text flows back through the inverse listener into the query, and the query
 * flows forward into the field on the next pass. Each pass of this binding also runs the included
 * buttons binding's pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import brands.filter.BrandFilterViewModel;

import com.ixdabex.honeyandroid.R;

public final class BrandsFilterBinding extends SearchBarBinding {
    /**
     * Describes the single include: the action_buttons layout, nested under the root in slot 0,
     * lands in slot 2 of the mapped view array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its fixed slot in the array that mapBindings fills; slots 3 to 7 are
     * located by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Writes the edited search text back into the view model's query.
    public final InverseBindingListener brandsSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text. This listener is attached as the text watcher during
            // a bit-8 pass, so from then on it runs on each edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(BrandsFilterBinding.this.searchInput);
            BrandFilterViewModel viewModel = BrandsFilterBinding.this.mViewModel;
            // The view model and its query may each be null; in either case the typed text is not
            // stored anywhere.
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelQuery = viewModel.getQuery();
                boolean viewModelQueryJavaLangObjectNull = (viewModelQuery != null);
                if (viewModelQueryJavaLangObjectNull) {
                    viewModelQuery.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 8.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] names = new String[1];
        names[0] = "action_buttons";
        // Eight slots, matching the count passed to mapBindings below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includes;
        includes.setIncludes(0, new int[]{2}, new int[]{R.layout.action_buttons}, names);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.brands_filter_toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.cancel_button, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar_divider, 5);
        VIEWS_WITH_IDS.put(R.id.brands_search, 6);
        VIEWS_WITH_IDS.put(R.id.brands_list, 7);
    }

    public BrandsFilterBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the eight-slot array that the private
        // constructor casts into typed views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private BrandsFilterBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        // Hands slots up in this order: 1 the search input, 4 the cancel button, 3 the toolbar, 7
        // the brand list, 2 the included buttons binding.
        super(root,
                (EditText) children[1],
                (ImageButton) children[4],
                (Toolbar) children[3],
                (RecyclerView) children[7],
                (ButtonsBinding) children[2],
                bindingComponent);
        LinearLayout brandsSearch = (LinearLayout) children[6];
        View toolbarDivider = (View) children[5];
        ViewDataBinding includedButtons = this.buttonsBinding;
        // Linking the include back to this binding routes its rebind requests through this one.
        if (includedButtons != null) {
            includedButtons.mContainingBinding = this;
        }
        ((ConstraintLayout) children[0]).setTag(null);
        this.searchInput.setTag(null);
        // Registers this binding on the root view so that a lookup from the root finds it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass with bit 8.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its own LiveData observation follows this
        // lifecycle.
        this.buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns false for every variable, so the view model can only be supplied through
        // setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(BrandFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies inside mask 14, so the next pass re-reads the query from the new view
            // model and re-registers it.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set during the pass starts a fresh
            // pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BrandFilterViewModel viewModel = this.mViewModel;
        // 14 covers bits 2, 4 and 8. A query change sets 2, and 2 & 14 = 2, so the text is
        // rewritten; a buttons change alone sets 1, and 1 & 14 = 0, so the text is left alone.
        long dirtyFlagsAndInvDirty = (dirtyFlags & 14L);
        String viewModelQueryAndroidxLifecycleLiveDataGetValue = null;
        if (dirtyFlagsAndInvDirty != 0) {
            LiveData<String> viewModelQuery = null;
            if (viewModel != null) {
                viewModelQuery = viewModel.getQuery();
            }
            // Registers the query as observed field 1, whose changes arrive in onFieldChange with
            // that id; passing null drops the previous observation when there is no view model.
            updateLiveDataRegistration(1, viewModelQuery);
            if (viewModelQuery != null) {
                viewModelQueryAndroidxLifecycleLiveDataGetValue = viewModelQuery.getValue();
            }
        }
        // Only invalidateAll sets bit 8, so the labels, visibility, flag and text watcher are
        // applied on full passes only.
        if ((dirtyFlags & 8) != 0) {
            this.buttonsBinding.setSubtitle(this.mRoot.getResources().getString(R.string.brands_dialog_reset_button));
            this.buttonsBinding.setVisible(Boolean.TRUE);
            this.buttonsBinding.setTitle(this.mRoot.getResources().getString(R.string.brands_dialog_apply_button));
            this.buttonsBinding.setFlag(true);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.brandsSearchandroidTextAttrChanged);
        }
        if (dirtyFlagsAndInvDirty != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // writing back the value the watcher just stored does not start a loop.
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryAndroidxLifecycleLiveDataGetValue);
        }
        // The include's pass runs after this binding has pushed its labels into it.
        this.buttonsBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (this.buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by bit 8; since 8 & 14 is
            // non-zero, the query is still re-read.
            this.mDirtyFlags = 8;
        }
        // The include is invalidated as well, so it rebinds in full.
        this.buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included buttons and 1 is the query registered in
        // executeBindings; a true return means a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeActionButtons((ButtonsBinding) object, fieldId);
            case 1:
                return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionButtons(ButtonsBinding ActionButtons, int fieldId) {
        // Only field id 0 sets bit 1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<String> ViewModelQuery, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
