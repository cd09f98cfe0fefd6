/*
 * Binds an offer view model onto a single TextView: the model's points text, a background resource
 * from one LiveData and a start drawable from another. The dirty bits are 0x1 for a background
 * change, 0x2 for an icon change, 0x4 for a replaced item and 0x8 for a full invalidate.
 * executeBindings reads and re-registers only what those bits require. setItem and the LiveData
 * callbacks only set bits and request a rebind, so the views are written later, on the binding's
 * own pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import offers.ProductOfferCountdown;
import productoffer.OfferViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class PriceTextBinding extends app.databinding.TextOnlyBinding3 {

    public long mDirtyFlags = -1L;

    public PriceTextBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout has one bound view, the root TextView, so mapBindings gets a count of 1 and
        // no id map.
        super(bindingComponent, view,
                (TextView) ViewDataBinding.mapBindings(
                        bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The cast throws ClassCastException for any other type; a null variable passes the cast
        // and sets a null item.
        setItem((ProductOfferCountdown) variable);
        return true;
    }

    @Override
    public final void setItem(ProductOfferCountdown Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 matches all three masks in executeBindings (0xc, 0xd and 0xe), so the text,
            // background and icon are all rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 and 1 match the updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...) calls in h(); only a fieldId of 0
        // marks anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBadgeBackground((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemBadgeIcon((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBadgeBackground(androidx.lifecycle.MutableLiveData ItemBadgeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBadgeIcon(LiveData ItemBadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OfferViewModel Item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemBadgeBackgroundValue = 0;
        java.lang.Integer itemBadgeIconValue = null;
        StringResourceModel pointsTextValue;

        // Example: when only the icon LiveData changes, the flags are 0x2. Both 0x2 & 0xc and 0x2
        // & 0xd are 0, so the points text stays null and unbound and the background is skipped.
        // Only the 0xe branch re-reads the icon and calls bindStartDrawable.
        if ((dirtyFlags & 0xfL) != 0L) {
                // read Item.pointsText
                pointsTextValue = (dirtyFlags & 0xcL) != 0L && Item != null ? Item.pointsText : null;

                if ((dirtyFlags & 0xdL) != 0L) {
                    LiveData ItemBadgeBackground = null;
                    if (Item != null) {
                        // read Item.badgeBackground
                        ItemBadgeBackground = Item.badgeBackground;
                    }
                    // With a null item this registers null for id 0, and the background is then
                    // read as null.
                    updateLiveDataRegistration(0, ItemBadgeBackground);

                    // read safeUnbox(Item.badgeBackground.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemBadgeBackgroundValue = ViewDataBinding.safeUnbox(
                            ItemBadgeBackground != null ? (java.lang.Integer) ItemBadgeBackground.getValue() : null);
                }

                if ((dirtyFlags & 0xeL) != 0L) {
                    LiveData ItemBadgeIcon = null;
                    if (Item != null) {
                        // read Item.badgeIcon
                        ItemBadgeIcon = Item.badgeIcon;
                    }
                    updateLiveDataRegistration(1, ItemBadgeIcon);

                    if (ItemBadgeIcon != null) {
                        // read Item.badgeIcon.getValue()
                        itemBadgeIconValue = (java.lang.Integer) ItemBadgeIcon.getValue();
                    }
                }
        } else {
            pointsTextValue = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // A null item or a null background value arrives here as 0 through safeUnbox, and
            // setBackgroundResource(0) removes the background.
            this.textView.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxItemBadgeBackgroundValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // itemBadgeIconValue stays null when either the item or its icon LiveData is null.
            ViewBindings.bindStartDrawable(this.textView, itemBadgeIconValue);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindings.bindStringModel(this.textView, pointsTextValue);
        }
    }
}
