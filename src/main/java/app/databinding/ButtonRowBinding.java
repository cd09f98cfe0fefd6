/*
 * Binds a header row made of a title button, a description text and an action button to a
 * CollectionHeaderViewModel. setVariable stores and observes the view model. Each LiveData the
 * view model exposes is observed under its own local id, and every change only sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, and re-reads
 * and re-applies only the views whose masks they touch. The bits are 1 description, 2 title, 4
 * hasAction, 8 view model and 16 full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.search.observers.CollectionHeaderViewModel;
import app.ui.common2.ViewBindings;

public final class ButtonRowBinding extends ButtonRowBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public ButtonRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings gathers the layout's 4 bound views into an array, indexed as the private
        // constructor reads it.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ButtonRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        // Index 3 is the action button, 2 the description and 1 the title button; index 0 is the
        // LinearLayout handled below.
        super(bindingComponent, root, (MaterialButton) objArr[3], (TextView) objArr[2], (Button) objArr[1]);
        this.actionButton.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.titleButton.setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (25, 26 and 28), so a full
            // invalidation rebinds all three views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each localFieldId matches the id used when that object was registered: 0 to 2 in
        // executeBindings, and 3 in setVariable.
        switch (localFieldId) {
            case 0:
                return onDescriptionChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onTitleChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 2:
                return onHasActionChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 3:
                return onViewModelChange((CollectionHeaderViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onDescriptionChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id is ignored and false is returned, so no
        // bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onHasActionChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChange(CollectionHeaderViewModel localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // An argument that is not a CollectionHeaderViewModel throws ClassCastException here. A
        // null is accepted, and the next pass then clears all three views.
        CollectionHeaderViewModel viewModel = (CollectionHeaderViewModel) variableId;
        // Observes the view model itself so its own change notifications reach onViewModelChange
        // and set bit 8, which re-reads all three LiveData.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionHeaderViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        String viewModelDescription;
        boolean hasAction;

        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is description (1) + view model (8) + invalidate (16). For example, a title
            // change sets only bit 2, so 2 & 25 is 0 and the description is neither re-read nor
            // re-set.
            if ((dirtyFlags & 25) != 0) {
                LiveData descriptionData = viewModel != null ? viewModel.getDescription() : null;
                // Re-points the observer at the current description LiveData, which may be a
                // different object after the view model changed.
                updateLiveDataRegistration(0, descriptionData);
                viewModelDescription = descriptionData != null ? (String) descriptionData.getValue() : null;
            } else {
                viewModelDescription = null;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(1, titleData);
                viewModelTitle = titleData != null ? (String) titleData.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData hasActionData = viewModel != null ? viewModel.getHasAction() : null;
                updateLiveDataRegistration(2, hasActionData);
                // safeUnbox turns a null into false, so the action button gets false when there is
                // no view model, no LiveData or no value.
                hasAction = ViewDataBinding.safeUnbox(hasActionData != null ? (Boolean) hasActionData.getValue() : null);
            } else {
                hasAction = false;
            }
        } else {
            viewModelDescription = null;
            hasAction = false;
        }
        // Each view is written under the same mask as its read above, so a view is only touched
        // when its value was recomputed.
        if ((dirtyFlags & 28) != 0) {
            ViewBindings.bindVisible(this.actionButton, hasAction);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleButton, viewModelTitle);
        }
    }
}
