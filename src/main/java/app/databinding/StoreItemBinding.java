/*
 * Binds a StoreCashbackItem to a store row: cashback text with a reward icon, the store name, an
 * initials image, a container and an action button. The item is observed under id 1 and its
 * isSelected LiveData under id 0, marked by bits 0x2 and 0x1, and 0x4 means invalidate all.
 * executeBindings redraws text and images when the item bit or invalidate-all is set, and on any
 * bit it passes the selected value to the action button and its negation to the other views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.reward.ui.RewardIconSelector;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import explore.StoreCashbackItem;

import ui.ImageViewExtKt;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;

public final class StoreItemBinding extends TextImageButtonBinding {

    public final LinearLayout container;
    public final TextView storeName;

    public StoreItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // Wires up the views mapped from the layout.
    private StoreItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are 0 root LinearLayout, 1 icon, 2 action button, 3 container, 4 title text and 5
        // store name; slots 1, 2 and 4 become mIconView, mActionButton and mTitleView in the
        // superclass.
        super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[1], (AppCompatButton) bindings[2]);
        this.mTitleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.storeName = (TextView) bindings[5];
        this.storeName.setTag(null);
        this.mIconView.setTag(null);
        this.mActionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int modeField) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the LiveData from isSelected(), called enabled in the flag map, and id 1
                // is the item itself.
                return onChangeViewModelEnabledData((LiveData<java.lang.Boolean>) object, modeField);
            case 1 :
                return onChangeViewModel((StoreCashbackItem) object, modeField);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledData(LiveData<java.lang.Boolean> viewModelEnabledData, int modeField) {
        // Only mode 0 counts as a change that needs a rebind; any other mode returns false.
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModel(StoreCashbackItem viewModel, int modeField) {
        if (modeField != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(Object variable) {
        setViewModel((StoreCashbackItem) variable);
        return true;
    }

    @Override
    public final void setViewModel(StoreCashbackItem viewModel) {
        // Moves the observer from any previous item to this one under id 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during binding set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreCashbackItem viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelEnabledData = null;
        int titleViewRewardIconRes = 0;
        StringResourceModel viewModelCashbackText = null;
        java.lang.String viewModelStoreName = null;
        java.lang.String viewModelLogoUrl = null;
        Store viewModelStore = null;
        boolean viewVisible1 = false;
        boolean viewModelEnabledDataGetValueJavaLangBooleanBooleanValue = false;
        java.lang.Boolean viewModelEnabledDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means item or invalidate-all; a bare selection change (0x1) skips these reads
            // and the text and image updates.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelCashbackText = viewModel.getCashbackText();
                        viewModelStore = viewModel.getStore();
                        // getRewardIcon must return a RewardIconSelector, or this cast throws
                        // ClassCastException.
                        titleViewRewardIconRes = ((RewardIconSelector) viewModel.getRewardIcon()).getRewardIconRes();
                        // The store key is what loadInitials receives as its second argument.
                        viewModelLogoUrl = viewModel.getStoreKey();
                    }


                    // A null item or null store leaves the name null, and that null then reaches
                    // the text, the initials call and the content description.
                    if (viewModelStore != null) {
                        viewModelStoreName = viewModelStore.getName();
                    }
            }
            // This mask equals the outer one, so the selection is re-read and re-registered on
            // every pass with any dirty bit.
            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null ? viewModel.enabled : null
                    viewModelEnabledData = viewModel != null ? viewModel.isSelected() : null;
                    updateLiveDataRegistration(0, viewModelEnabledData);


                    if (viewModelEnabledData != null) {
                        viewModelEnabledDataGetValue = (java.lang.Boolean) viewModelEnabledData.getValue();
                    }

                    // A null item, null LiveData or unset value unboxes to false, so viewVisible1
                    // becomes true. Example: a value of true gives viewVisible1 false.
                    viewModelEnabledDataGetValueJavaLangBooleanBooleanValue = ViewDataBinding.safeUnbox(viewModelEnabledDataGetValue);
                    viewVisible1 = !viewModelEnabledDataGetValueJavaLangBooleanBooleanValue;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.bindStartDrawable(this.mTitleView, titleViewRewardIconRes);
            ViewBindings.bindStringModel(this.mTitleView, viewModelCashbackText);
            TextViewBindingAdapter.setText(this.storeName, viewModelStoreName);
            ImageViewExtKt.loadInitials(this.mIconView, viewModelLogoUrl, viewModelStoreName);
            // setContentDescription exists from API 4, so on any newer device the icon's
            // description becomes the store name.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.mIconView.setContentDescription(viewModelStoreName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.bindVisible(this.mTitleView, viewVisible1);
            ViewBindings.bindVisible(this.container, viewVisible1);
            // storeName gets bindInvisible with the same flag the other views pass to bindVisible.
            ViewBindings.bindInvisible(this.storeName, viewVisible1);
            ViewBindings.bindVisible(this.mIconView, viewVisible1);
            // Only the action button takes the raw selected value. With selected true it gets
            // true, while the four views above get false.
            ViewBindings.bindVisible(this.mActionButton, viewModelEnabledDataGetValueJavaLangBooleanBooleanValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
