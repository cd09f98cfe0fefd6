/*
 * Binds a NewDroplistCollectionViewModel, plus filter and query values, to a dialog with a text
 * input, a clear icon, a loading view, a header include and an action-buttons include. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, re-reads only the LiveData whose bits are set, and registers that LiveData so
 * later changes return through onFieldChange. Text typed into the input flows back through
 * textChangedCallback into the collection-name LiveData. Both included bindings share this
 * binding's lifecycle owner, invalidation and pending state, and they run their own bind at the
 * end of every pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.ui.common2.BindingViewModel;
import app.ui.common2.ViewBindings;
import app.droplist.newcollection.NewDroplistCollectionViewModel;
import ui.ImageViewExtKt;

public final class DroplistNewItemCollectionDialogBinding extends StoreSearchBinding2 {
    /**
     * Eleven slots. The header and action_buttons layouts are included at slots 5 and 6 of the
     * root layout at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray SPARSE_VIEW_IDS;
    // Writes the edited text back into the view model's collection name.
    public final InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean objNotNull;
            // Reads the input's current text. The write is skipped when the view model or its
            // collection-name LiveData is null.
            String textAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(searchInput);
            NewDroplistCollectionViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                objNotNull = true;
            } else {
                objNotNull = false;
            }
            if (objNotNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelCollectionName = viewModelObj.getCollectionName();
                boolean viewModelCollectionNameNotNull = false;
                if (viewModelCollectionName != null) {
                    viewModelCollectionNameNotNull = true;
                }
                if (viewModelCollectionNameNotNull) {
                    viewModelCollectionName.setValue(textAndroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Bits: 1 buttons include, 2 name error, 4 collection name, 8 header include, 16 canSave, 32
     * filter, 64 query, 128 view model, 256 full rebind. Starting at -1 leaves every bit set
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"header", "action_buttons"};
        // Index 0 is the root layout that holds the includes. header takes slot 5 and
        // action_buttons slot 6, with the layout resources listed in the same order.
        INCLUDED_LAYOUTS.setIncludes(0, new int[]{5, 6}, new int[]{R.layout.header, R.layout.action_buttons}, layouts);
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.product_layout, 7);
        SPARSE_VIEW_IDS.put(R.id.prompt_text, 8);
        SPARSE_VIEW_IDS.put(R.id.divider_product, 9);
        SPARSE_VIEW_IDS.put(R.id.droplist_suggestions_list, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so this binding is not reported
        // idle while a child still has work.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 256. Every mask tested in executeBindings includes 256, so this one
            // bit rebinds all views.
            this.mDirtyFlags = 256L;
        }
        this.emptyView.invalidateAll();
        this.searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A non-null variable of another type throws ClassCastException. Otherwise the variable is
        // stored through setViewModel and reported as handled.
        setViewModel((NewDroplistCollectionViewModel) variable);
        return true;
    }

    @Override
    public final void setFilter(BindingViewModel Filter) {
        this.filter = Filter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setQuery(String Query) {
        this.query = Query;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(NewDroplistCollectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public DroplistNewItemCollectionDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private DroplistNewItemCollectionDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ButtonsBinding) bindings[6], (ImageView) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (RecyclerView) bindings[10], (LoadingView) bindings[4], (TextOnlyBindingBase) bindings[5]);
        View dividerProduct = (View) bindings[9];
        LinearLayout productLayout = (LinearLayout) bindings[7];
        TextView promptText = (TextView) bindings[8];
        ViewDataBinding containedLayout = this.searchLayout;
        if (containedLayout != null) {
            // Linking the include to this binding makes rebind requests from inside it go through
            // this parent.
            containedLayout.mContainingBinding = this;
        }
        this.clearIcon.setTag((Object) null);
        this.searchInput.setTag((Object) null);
        this.searchInputLayout.setTag((Object) null);
        this.loadingView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ViewDataBinding header = this.emptyView;
        if (header != null) {
            header.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so LiveData they observe follows the dialog's
        // lifecycle.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each localFieldId is a registration slot: 0 buttons include, 1 name error, 2 collection
        // name, 3 header include, 4 canSave. Only fieldId 0 marks a bit. Any other field id
        // returns false and requests no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData canSave = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    TextOnlyBindingBase header = (TextOnlyBindingBase) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData collectionName = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData nameError = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        ButtonsBinding buttons = (ButtonsBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Integer viewModelNameErrorGetValue;
        String viewModelCollectionNameGetValue;
        boolean booleanViewModelCanSave;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingViewModel filter = this.filter;
        String query = this.query;
        NewDroplistCollectionViewModel viewModel = this.viewModel;
        // j tracks the filter and j2 the query, each paired with the full-rebind bit: 288 = 256|32
        // and 320 = 256|64.
        long j = 288 & dirtyFlags;
        long j2 = 320 & dirtyFlags;
        // 406 = 256|128|16|4|2. A change in any of the three LiveData values, or a new view model,
        // makes this branch run.
        if ((406 & dirtyFlags) != 0) {
            // 386 = 256|128|2, so the name error is re-read when the view model is replaced, not
            // only when its LiveData fires.
            if ((dirtyFlags & 386) != 0) {
                LiveData viewModelNameError;
                if (viewModel != null) {
                    viewModelNameError = viewModel.getNameError();
                } else {
                    viewModelNameError = null;
                }
                // Registering under slot 1 replaces whatever LiveData was in that slot. A new view
                // model's LiveData is therefore observed in place of the old one, and passing null
                // just empties the slot.
                updateLiveDataRegistration(1, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorGetValue = (Integer) viewModelNameError.getValue();
                } else {
                    viewModelNameErrorGetValue = null;
                }
            } else {
                viewModelNameErrorGetValue = null;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData viewModelCollectionName;
                if (viewModel != null) {
                    viewModelCollectionName = viewModel.getCollectionName();
                } else {
                    viewModelCollectionName = null;
                }
                updateLiveDataRegistration(2, viewModelCollectionName);
                if (viewModelCollectionName != null) {
                    viewModelCollectionNameGetValue = (String) viewModelCollectionName.getValue();
                } else {
                    viewModelCollectionNameGetValue = null;
                }
            } else {
                viewModelCollectionNameGetValue = null;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData viewModelCanSave;
                if (viewModel != null) {
                    viewModelCanSave = (LiveData) viewModel.getCanSave();
                } else {
                    viewModelCanSave = null;
                }
                updateLiveDataRegistration(4, viewModelCanSave);
                // safeUnbox turns a null Boolean, including the null used when the LiveData is
                // missing, into false.
                booleanViewModelCanSave = ViewDataBinding.safeUnbox(viewModelCanSave != null ? (Boolean) viewModelCanSave.getValue() : null);
            } else {
                booleanViewModelCanSave = false;
            }
        } else {
            viewModelNameErrorGetValue = null;
            viewModelCollectionNameGetValue = null;
            booleanViewModelCanSave = false;
        }
        if (j != 0) {
            this.searchLayout.setStyle(filter);
        }
        if ((dirtyFlags & 256) != 0) {
            // The constant strings and the text watcher are applied only on a full rebind, that
            // is, after invalidateAll. The watcher is what routes typed text into
            // textChangedCallback.
            this.searchLayout.setSubtitle(this.mRoot.getResources().getString(R.string.droplist_new_item_collection_dialog_cancel_button));
            this.searchLayout.setVisible(Boolean.TRUE);
            this.searchLayout.setTitle(this.mRoot.getResources().getString(R.string.droplist_new_item_collection_dialog_save_button));
            this.searchLayout.setExpanded(true);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.textChangedCallback);
            this.emptyView.setText(this.mRoot.getResources().getString(R.string.droplist_new_item_collection_dialog_suggestions_header_title));
        }
        if (j2 != 0) {
            // The query string goes to the clear icon's placeholder loader whenever the query bit
            // or the full-rebind bit is set.
            ImageViewExtKt.loadPlaceholder(this.clearIcon, query);
        }
        if ((388 & dirtyFlags) != 0) {
            // Changes to the input return through the watcher into the collection-name LiveData,
            // which raises bit 4 and lands here again. TextViewBindingAdapter.setText leaves the
            // text unchanged when it is equal, so this does not loop.
            TextViewBindingAdapter.setText(this.searchInput, viewModelCollectionNameGetValue);
        }
        if ((386 & dirtyFlags) != 0) {
            TextInputLayout textInputLayout = this.searchInputLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputLayout, "view");
            // The error LiveData holds a string resource id. A null value clears the error;
            // otherwise the id is resolved against the layout's resources and shown as the field's
            // error text.
            if (viewModelNameErrorGetValue != null) {
                textInputLayout.setError(textInputLayout.getResources().getString(viewModelNameErrorGetValue.intValue()));
            } else {
                textInputLayout.setError((CharSequence) null);
            }
        }
        if ((400 & dirtyFlags) != 0) {
            // The loading view is visible exactly when canSave is true. A null view model,
            // LiveData or value gives false and hides it.
            ViewBindings.bindVisible(this.loadingView, booleanViewModelCanSave);
        }
        // The includes run their own bind last, after the setters above, so they bind the values
        // just given to them.
        this.emptyView.executeBindingsInternal();
        this.searchLayout.executeBindingsInternal();
    }
}
