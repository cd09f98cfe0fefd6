/*
 * Fills a store directory card from the StoreDirectoryItem held in cardState: follow-button state,
 * gold-item and secondary-item texts, an icon, an avatar image and a name. Plain getters on the
 * item are re-read under bit 8 (item replaced or notified) or bit 16 (full rebind). Three LiveData
 * slots feed the parts that change on their own: slot 0 isFollowed (bit 1), slot 1 the logo URL
 * (bit 2) and slot 2 the name (bit 4). setVariable and onFieldChange only set bits and request a
 * rebind; executeBindings snapshots and clears them, then updates just the affected views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

import app.ralmeto.StoreDirectoryItem;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;

public final class ProductCardBinding3 extends ProductCardBinding2 {
    /**
     * Lists views that have ids but no binding expressions, here the more icon button at index 8,
     * so mapBindings still places them in the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Pending-change bits, one per observed field and bound variable.
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.more_icon_button, 8);
    }

    public ProductCardBinding3(View view, DataBindingComponent component) {
        // Nine slots: index 0 is the card root and indices 1 to 8 are the child views passed to
        // the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private ProductCardBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[7], (TextView) bindings[5], (MaterialButton) bindings[8], (ImageView) bindings[2], (FrameLayout) bindings[4], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3]);
        // -1 dirties everything during construction; invalidateAll narrows it to bit 16.
        this.mDirtyFlags = -1L;
        this.buyButton.setTag(null);
        this.titleText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.imageContainer.setTag(null);
        this.priceText.setTag(null);
        this.badgeImage.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // The cast throws for any other type. Null is accepted and sends every getter-driven value
        // to its false, 0 or null default on the next pass.
        StoreDirectoryItem storeDirectoryItem = (StoreDirectoryItem) object;
        // Slot 3 ties the item's own whole-object notifications to bit 8, the same bit set here
        // for the replacement.
        updateRegistration(3, storeDirectoryItem);
        this.cardState = storeDirectoryItem;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock keeps bits set during the update for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreDirectoryItem storeDirectoryItem = this.cardState;
        boolean buyButtonVisible = false;
        boolean isStandalone;
        boolean hasSecondaryItem;
        boolean hasIcon;
        int iconRes;
        String imageUrl;
        boolean hasAnyItem;
        StringResourceModel secondaryItem;
        StringResourceModel goldItem;
        String name;
        // 0x1f is the union of all five bits; with none set, every local falls back to its default
        // and no view is touched.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x18 is bit 8 or 16. The item's plain getters have no observer, so they are re-read
            // only when the item is replaced or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0L) {
                Integer iconResId;
                if (storeDirectoryItem != null) {
                    hasAnyItem = storeDirectoryItem.getHasAnyItem();
                    goldItem = storeDirectoryItem.getGoldItemDescription();
                    secondaryItem = storeDirectoryItem.getSecondaryItemDescription();
                    isStandalone = storeDirectoryItem.getDisplayStoreIcon();
                    hasSecondaryItem = storeDirectoryItem.getHasSecondaryItem();
                    iconResId = storeDirectoryItem.getIconLogoId();
                    hasIcon = storeDirectoryItem.getHasIcon();
                } else {
                    hasAnyItem = false;
                    hasIcon = false;
                    isStandalone = false;
                    hasSecondaryItem = false;
                    iconResId = null;
                    secondaryItem = null;
                    goldItem = null;
                }
                // A null icon id or a missing item unboxes to 0.
                iconRes = ViewDataBinding.safeUnbox(iconResId);
            } else {
                hasAnyItem = false;
                iconRes = 0;
                hasIcon = false;
                isStandalone = false;
                hasSecondaryItem = false;
                secondaryItem = null;
                goldItem = null;
            }
            // 0x19 adds the isFollowed bit, so a follow toggle re-reads only this LiveData. For
            // example, dirty 1 runs this block and the follow-button apply step, while the getter
            // block keeps unused defaults.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData buyButtonVisibleData;
                if (storeDirectoryItem != null) {
                    buyButtonVisibleData = storeDirectoryItem.isFollowed();
                } else {
                    buyButtonVisibleData = null;
                }
                updateLiveDataRegistration(0, buyButtonVisibleData);
                buyButtonVisible = ViewDataBinding.safeUnbox(buyButtonVisibleData != null ? (Boolean) buyButtonVisibleData.getValue() : null);
            }
            // 0x1e covers the logo URL and name bits. Both LiveData are re-registered and re-read
            // together because the avatar below needs both values.
            if ((dirtyFlags & 0x1eL) != 0L) {
                LiveData imageUrlData;
                LiveData nameData;
                if (storeDirectoryItem != null) {
                    imageUrlData = storeDirectoryItem.getLogoUrlData();
                    nameData = storeDirectoryItem.getNameData();
                } else {
                    nameData = null;
                    imageUrlData = null;
                }
                updateLiveDataRegistration(1, imageUrlData);
                updateLiveDataRegistration(2, nameData);
                imageUrl = imageUrlData != null ? (String) imageUrlData.getValue() : null;
                if (nameData != null) {
                    name = (String) nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                imageUrl = null;
                name = null;
            }
        } else {
            iconRes = 0;
            hasIcon = false;
            hasAnyItem = false;
            isStandalone = false;
            hasSecondaryItem = false;
            secondaryItem = null;
            name = null;
            imageUrl = null;
            goldItem = null;
        }
        // The followed state drives two views at once: the buy button's visibility and the
        // wishlist button's label, which switches between the following-store and follow-store
        // strings.
        if ((0x19L & dirtyFlags) != 0L) {
            ViewBindings.bindVisible(this.buyButton, buyButtonVisible);
            ViewBindings.bindStringResource(this.wishlistButton, buyButtonVisible ? R.string.iab_header_view_following_store : R.string.iab_header_view_follow_store);
        }
        // Everything here comes from plain getters, so it is applied only for bit 8 or 16.
        if ((0x18L & dirtyFlags) != 0L) {
            ViewBindings.bindStringModel(this.titleText, goldItem);
            ViewBindings.bindInvisible(this.titleText, isStandalone);
            ViewBindings.bindVisible(this.imageView, hasIcon);
            ViewBindings.bindImageResource(this.imageView, iconRes);
            ViewBindings.bindVisible(this.imageContainer, hasAnyItem);
            ViewBindings.bindStringModel(this.priceText, secondaryItem);
            ViewBindings.bindVisible(this.priceText, hasSecondaryItem);
        }
        if ((0x1eL & dirtyFlags) != 0L) {
            // Runs when either the URL or the name changes, always with both current values.
            ImageViewExtKt.loadAvatar(this.badgeImage, imageUrl, name);
        }
        // 0x1c leaves out the logo URL bit, so a URL-only change reloads the avatar but leaves the
        // status text as is.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies every mask in executeBindings, forcing a full refresh.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    StoreDirectoryItem storeDirectoryItem = (StoreDirectoryItem) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData nameData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData imageUrlData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData buyButtonVisibleData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
