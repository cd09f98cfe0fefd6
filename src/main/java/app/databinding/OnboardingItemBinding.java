/*
 * Binds one store item in the onboarding list. It controls the root ConstraintLayout's border, a
 * right image shown only when the item is selected, a left image loaded from the store logo or
 * initials, and a label with the store name. setVariable stores a StoreItemViewModel, and the
 * item's selectedLive LiveData is observed as local field 0; both mark a lock-guarded dirty mask.
 * executeBindings snapshots the mask and re-registers the LiveData observer. It then picks the
 * border drawable and the right image's visibility from the selected value, and reloads logo and
 * name only when the item changed or a full rebind is pending.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.onboarding.store.StoreItemViewModel;
import app.ui.common2.ViewBindings;
import stores.followed.SimpleStoresFollowed;
import ui.ImageViewExtKt;

import com.ixdabex.honeyandroid.R;

public final class OnboardingItemBinding extends AbstractImageBinding {
    // bit 0: selected state changed, bit 1: item, bit 2: full rebind
    public long dirtyFlags = -1;

    public OnboardingItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // Four slots and no id map: 0 is the root layout, 1 the left image, 2 the right image and
        // 3 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private OnboardingItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                bindingComponent
        );
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Every variable is taken as the item, so a value of another type makes the cast throw
        // ClassCastException. A null item is accepted, and the next pass then binds a null logo
        // and name. Property id 59 is announced before the rebind is scheduled.
        mItem = (StoreItemViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeItemSelectedLive((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSelectedLive(LiveData ItemSelectedLive, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreItemViewModel item = mItem;
        LiveData<Boolean> itemSelectedLive = null;
        Boolean itemSelectedLiveGet = null;
        boolean safeUnboxItemSelectedLiveGet = false;
        SimpleStoresFollowed itemStore = null;
        String storeStoreLogoUrl = null;
        String storeStoreName = null;
        Drawable rootLayoutAndroidDrawableOnboardingItemBorderSelectedOnboardingItemBorderAndroidDrawableOnboardingItemBorder = null;

        if ((dirtyFlags & 7) != 0) {
            if (item != null) {
                itemSelectedLive = item.selectedLive;
            } else {
                itemSelectedLive = null;
            }
            // Re-registering on every pass moves the observer to the current item's LiveData, or
            // drops it when the item or its LiveData is null. A later selection change then comes
            // back through onFieldChange and sets bit 0.
            updateLiveDataRegistration(0, itemSelectedLive);

            if (itemSelectedLive != null) {
                itemSelectedLiveGet = itemSelectedLive.getValue();
            } else {
                itemSelectedLiveGet = null;
            }
            // safeUnbox turns a null value into false, so a missing LiveData or an unset value
            // shows the item as not selected.
            safeUnboxItemSelectedLiveGet = ViewDataBinding.safeUnbox(itemSelectedLiveGet);

            if ((dirtyFlags & 7) != 0) {
                if (safeUnboxItemSelectedLiveGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if (safeUnboxItemSelectedLiveGet) {
                rootLayoutAndroidDrawableOnboardingItemBorderSelectedOnboardingItemBorderAndroidDrawableOnboardingItemBorder = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.onboarding_item_border_selected);
            } else {
                rootLayoutAndroidDrawableOnboardingItemBorderSelectedOnboardingItemBorderAndroidDrawableOnboardingItemBorder = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.onboarding_item_border);
            }

            // Store fields are read only when bit 1 or bit 2 is set. getStore is dereferenced
            // without a check, so a non-null item must return a store here.
            if ((dirtyFlags & 6) != 0 && item != null) {
                itemStore = item.getStore();
                storeStoreLogoUrl = itemStore.getStoreLogoUrl();
                storeStoreName = itemStore.getStoreName();
            }
        }
        // Example: a selection change alone leaves flags 1. Then 1 & 7 = 1 redraws the border and
        // the right image, while 1 & 6 = 0 leaves the logo and label untouched.
        if ((dirtyFlags & 7) != 0) {
            this.rootLayout.setBackground(rootLayoutAndroidDrawableOnboardingItemBorderSelectedOnboardingItemBorderAndroidDrawableOnboardingItemBorder);
            ViewBindings.bindVisible(this.rightImage, safeUnboxItemSelectedLiveGet);
        }
        if ((dirtyFlags & 6) != 0) {
            ImageViewExtKt.loadInitials(this.leftImage, storeStoreLogoUrl, storeStoreName);
            TextViewBindingAdapter.setText(this.labelView, storeStoreName);
        }
    }
}
