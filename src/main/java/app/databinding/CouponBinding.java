/*
 * Binds a MelreTixItem to a coupon card. setReview, or setVariable through it, stores the item and
 * sets bit 0x8. Changes to the item's LiveData reach onFieldChange and set bits 0x1 to 0x4.
 * executeBindings takes and clears the flags under the lock, reads only the parts whose bits are
 * set, re-registers the LiveData observers and writes the views. mDirtyFlags is the state all
 * these methods share, and every access to it is guarded by synchronized(this).
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;
import app.ui.common2.ViewBindings;
import melretix.MelreTixItem;
import app.ui.common2.StringResourceModel;
import ui.ImageViewExtKt;

/**
 * Binds a MelreTixItem to a coupon card: title, initials image, success label with the badge,
 * plus gold and coupon text.
 */
public final class CouponBinding extends app.databinding.ReviewTextBinding {

    /**
     * Maps views that have an id but no binding expression to slots 6 to 9 of the mapBindings
     * array. The card root sits at slot 0, and slots 1 to 5 are found through the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coupon_success_label, 6);
        sViewsWithIds.put(R.id.column_guideline, 7);
        sViewsWithIds.put(R.id.honey_gold_label, 8);
        sViewsWithIds.put(R.id.info_button, 9);
    }

    public CouponBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root card at 0, the bound views at 1 to 5 and the four id-only views at 6
        // to 9.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CouponBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the slot
        // numbers here do not run in sequence.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[8], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[8], (View) bindings[9]);
        // These views are only type-checked; the base class does not keep them.
        Guideline columnGuideline = (Guideline) bindings[7];
        TextView couponSuccessLabel = (TextView) bindings[6];
        // mapBindings found these views by their binding tags. Clearing the tags afterwards leaves
        // each view's tag free for other uses.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fifthText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x10 so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final void setReview(MelreTixItem StoreDeal) {
        // Observes the new item as local field 3, so a change notification from the item goes
        // through onFieldChange and sets bit 0x8 again.
        updateRegistration(3, StoreDeal);
        this.mReview = StoreDeal;
        synchronized(this) {
            // Only the item bit is set, but every view mask below (0x18, 0x1a, 0x1b, 0x1c)
            // contains 0x8. A new item therefore refreshes all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public final boolean setVariable(Object variable) {
        // Any argument that is not a MelreTixItem throws ClassCastException.
        setReview((MelreTixItem) variable);
        return true;
    }

    // A field id of 0 reports a change of the whole observable.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids: 0 is the subtitle LiveData, 1 the title, 2
        // the badge and 3 the item itself. Returning true tells the binding library to schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                LiveData storeDealSubtitle = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData storeDealTitle = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData storeDealBadge = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MelreTixItem storeDeal = (MelreTixItem) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while views
            // are being written sets a fresh bit and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData storeDealSubtitle = null;
        LiveData storeDealTitle = null;
        String storeDealBadgeGetValue = null;
        String storeDealSubtitleGetValue = null;
        String stringFormatSuccessLabelGetResourcesGetStringRIdExploreStoreCouponsWithSuccessStoreDealBadge = null;
        String storeDealTitleGetValue = null;
        StringResourceModel storeDealGoldText = null;
        MelreTixItem storeDeal = mReview;
        LiveData storeDealBadge = null;
        StringResourceModel storeDealCouponText = null;

        // 0x1f is the union of all five bits. With none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Gold and coupon text are plain values of the item, so they depend only on the item
            // bit 0x8 and the full-rebind bit 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                if (storeDeal != null) {
                    // read storeDeal.goldText
                    storeDealGoldText = storeDeal.getGoldText();
                    // read storeDeal.couponText
                    storeDealCouponText = storeDeal.getCouponText();
                }
            }
            // Mask 0x1b covers subtitle 0x1, title 0x2, item 0x8 and full 0x10. Both values are
            // read together because the initials image needs both. For example, a title-only
            // change (0x2) still rereads the subtitle.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (storeDeal != null) {
                    // read storeDeal.subtitle
                    storeDealSubtitle = storeDeal.getSubtitle();
                    // read storeDeal.title
                    storeDealTitle = storeDeal.getTitle();
                }
                // Re-registering moves the observers from the old LiveData to the current ones.
                // With a null item both arguments are null, and observation stops.
                updateLiveDataRegistration(0, storeDealSubtitle);
                updateLiveDataRegistration(1, storeDealTitle);

                if (storeDealSubtitle != null) {
                    // read storeDeal.subtitle.getValue()
                    storeDealSubtitleGetValue = (String) storeDealSubtitle.getValue();
                }
                if (storeDealTitle != null) {
                    // read storeDeal.title.getValue()
                    storeDealTitleGetValue = (String) storeDealTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (storeDeal != null) {
                    // read storeDeal.badge
                    storeDealBadge = storeDeal.getBadge();
                }
                updateLiveDataRegistration(2, storeDealBadge);

                if (storeDealBadge != null) {
                    // read storeDeal.badge.getValue()
                    storeDealBadgeGetValue = (String) storeDealBadge.getValue();
                }

                // Picks the plural form by the store's public coupon count, or 0 when there is no
                // item, and formats it with the badge value. For example, a badge change sets 0x4,
                // passes mask 0x1c and rebuilds this text.
                stringFormatSuccessLabelGetResourcesGetStringRIdExploreStoreCouponsWithSuccessStoreDealBadge = String.format(this.thirdText.getResources().getQuantityString(R.plurals.explore_store_coupons_with_success, storeDeal != null ? storeDeal.getStore().getPublicCouponCount() : 0), storeDealBadgeGetValue);
            }
        }
        // Title text uses mask 0x1a: title 0x2, item 0x8 and full 0x10. A subtitle-only change
        // (0x1) leaves the title alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.firstText, storeDealTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.bindStringModel(this.secondText, storeDealGoldText);
            ViewBindings.bindStringModel(this.fifthText, storeDealCouponText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, stringFormatSuccessLabelGetResourcesGetStringRIdExploreStoreCouponsWithSuccessStoreDealBadge);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The initials image depends on both subtitle and title, hence the wider mask 0x1b.
            ImageViewExtKt.loadInitials(this.imageView, storeDealSubtitleGetValue, storeDealTitleGetValue);
        }
    }

    // dirty flag: 0x1 storeDeal.subtitle, 0x2 storeDeal.title, 0x4 storeDeal.badge, 0x8 storeDeal, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
