/*
 * Binds a store card to a StoreCarouselItem: the name text, an initials logo, an offers view, and
 * a cashback view whose visibility, text and content description come from the item. setItem
 * stores and observes the item, and executeBindings observes four LiveData on it under local ids
 * 0, 1, 2 and 4. Each notification only sets a bit and requests a rebind. The bits are 1 cashback,
 * 2 name, 4 title, 8 item, 16 has offers and 32 full invalidation. Every view write is gated by a
 * mask of the bits its inputs depend on.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer;

import app.analytics.AnalyticsTracker;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;
import ui.explore.StoreCarouselItem;

public final class StoreCashbackBinding extends StoreCashbackBindingBase {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    public StoreCashbackBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five bound views are collected, indexed as the private constructor reads them.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private StoreCashbackBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        // objArr[4] is the offers view, [0] the card, [3] the cashback view, [1] the logo and [2]
        // the name.
        super(bindingComponent, root, (TextView) objArr[4], (MaterialCardView) objArr[0], (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        this.offersView.setTag(null);
        this.cardView.setTag(null);
        this.cashbackView.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Bit 32 is in every mask below (41, 40, 46, 56 and 42), so a full invalidation
            // rebinds every view.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The ids match the registrations: 0, 1, 2 and 4 in executeBindings, and 3 in setItem.
        switch (localFieldId) {
            case 0:
                return onCashbackChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onNameChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 2:
                return onTitleChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 3:
                return onItemChange((StoreCarouselItem) obj, fieldId);
            case 4:
                return onHasOffersChange((androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onCashbackChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        // Only fieldId 0 sets the bit, here and in the four handlers below; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChange(StoreCarouselItem localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onHasOffersChange(androidx.lifecycle.MutableLiveData localData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // Throws ClassCastException for any argument that is not a StoreCarouselItem.
        setItem((StoreCarouselItem) variableId);
        return true;
    }

    @Override
    public final void setItem(StoreCarouselItem item) {
        // Observing the item under id 3 makes its own change notifications set bit 8, which is in
        // every mask, so all views refresh.
        updateRegistration(3, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreCarouselItem item = this.item;
        StringResourceModel itemCashbackText = null;
        boolean cashbackVisible;
        StringResourceModel cashbackContentDescription;
        String itemName;
        String itemTitle;
        boolean hasOffers;

        if ((dirtyFlags & 63) != 0) {
            // Mask 41 is 32 + 8 + 1, because cashback visibility depends on the item and its
            // cashback LiveData. A null item, LiveData or value gives false.
            if ((dirtyFlags & 41) != 0) {
                LiveData itemCashback = item != null ? item.getCashbackLiveData() : null;
                updateLiveDataRegistration(0, itemCashback);
                cashbackVisible = ViewDataBinding.safeUnbox(itemCashback != null ? (Boolean) itemCashback.getValue() : null);
            } else {
                cashbackVisible = false;
            }
            // Mask 40 is 32 + 8, because the text and description depend only on the item. A
            // cashback LiveData change (bit 1) therefore does not recompute them, and with a null
            // item both stay null.
            if ((dirtyFlags & 40) != 0 && item != null) {
                itemCashbackText = item.getCashbackText();
                // item.getStore() must be non-null whenever item is, since its cashbackOffer is read
                // without a check.
                Store store = item.getStore();
                // The description comes from AnalyticsTracker.cashbackText, built from the offer,
                // the store id and five string resource ids; item.resolveService().pickByRegion
                // chooses two of those ids, each from a pair.
                StoreCashbackOffer offer = store.getCurrentCashbackOffer();
                // Only a store with a cashback offer gets a description
                cashbackContentDescription = offer != null
                        ? AnalyticsTracker.INSTANCE.cashbackText(offer, store.getStoreId(), R.string.explore_store_double_gold_flat_range_text,
                        item.resolveService()
                        .pickByRegion(R.string.explore_store_component_fixed_rate_gold,
                        R.string.explore_store_component_fixed_rate_gold_paypal_legal),
                        item.resolveService()
                        .pickByRegion(R.string.explore_store_component_range_honey_gold_description,
                        R.string.explore_store_component_range_honey_gold_description_paypal_legal), R.string.em_dash)
                        : null;
            } else {
                cashbackContentDescription = null;
                itemCashbackText = null;
            }
            // Mask 46 is 32 + 8 + 4 + 2. Name and title are read together because the logo needs
            // both, so a change to either one re-registers and re-reads both.
            if ((dirtyFlags & 46) != 0) {
                LiveData itemNameData;
                LiveData itemTitleData;
                if (item != null) {
                    itemNameData = item.getNameLiveData();
                    itemTitleData = item.getTitleLiveData();
                } else {
                    itemNameData = null;
                    itemTitleData = null;
                }
                updateLiveDataRegistration(1, itemNameData);
                updateLiveDataRegistration(2, itemTitleData);
                itemName = itemNameData != null ? (String) itemNameData.getValue() : null;
                itemTitle = itemTitleData != null ? (String) itemTitleData.getValue() : null;
            } else {
                itemName = null;
                itemTitle = null;
            }
            // Mask 56 is 32 + 16 + 8, for the has-offers flag. A null item or value gives false
            // for the offers view.
            if ((dirtyFlags & 56) != 0) {
                LiveData itemHasOffers = item != null ? item.getHasOffersLiveData() : null;
                updateLiveDataRegistration(4, itemHasOffers);
                hasOffers = ViewDataBinding.safeUnbox(itemHasOffers != null ? (Boolean) itemHasOffers.getValue() : null);
            } else {
                hasOffers = false;
            }
        } else {
            cashbackContentDescription = null;
            itemName = null;
            itemTitle = null;
            cashbackVisible = false;
            hasOffers = false;
        }
        // Each write uses the same mask as its read above, so a view is only touched when its
        // value was recomputed.
        if ((dirtyFlags & 56) != 0) {
            ViewBindings.bindVisible(this.offersView, hasOffers);
        }
        if ((dirtyFlags & 41) != 0) {
            ViewBindings.bindVisible(this.cashbackView, cashbackVisible);
        }
        if ((dirtyFlags & 40) != 0) {
            ViewBindings.bindStringModel(this.cashbackView, itemCashbackText);
            ViewBindings.bindContentDescription(this.cashbackView, cashbackContentDescription);
        }
        // For example, a title change sets only bit 4. Since 4 & 46 is 4, the initials logo
        // reloads, while 4 & 42 is 0, so the name text is left alone.
        if ((dirtyFlags & 46) != 0) {
            ImageViewExtKt.loadInitials(this.logoView, itemTitle, itemName);
        }
        // Mask 42 is 32 + 8 + 2, so the name text ignores title changes.
        if ((dirtyFlags & 42) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
