/*
 * Binds a points-earned offer item to a price summary: the price, original price and savings
 * texts, a start drawable on the price, and the summary background colour. Three LiveData values
 * from the item, for expiry, the original price text and the badge icon, are observed in local
 * slots 0 to 2. When one of them changes, onFieldChange sets its dirty bit, and the library later
 * calls executeBindings, which rereads only the values whose bits are set. setViewModel and
 * invalidateAll set wider bits that refresh everything tied to the item.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.offers.PointsEarnedOfferItem;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class ExclusiveOfferBinding extends PriceSummaryBinding {
    /**
     * Maps a layout id to its slot in the bindings array; the exclusive offer text lands in slot
     * 4, which no field of this class keeps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 1, 2 and 4 mark changes in observed slots 0, 1 and 2, bit 8 a new item and bit 16 a
     * full rebind; every access holds this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.exclusive_offer_text_view, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PointsEarnedOfferItem viewModel = this.viewModel;
        StringResourceModel viewModelPointsText2 = null;
        StringResourceModel viewModelOriginalPriceText = null;
        StringResourceModel viewModelPointsText = null;
        Integer viewModelStartDrawableIdGetValueMshared = null;
        int viewModelIsExpiredSummaryLayoutGold50Grey = 0;
        // 31 is the union of bits 1 to 16, so nothing below is read unless some input is dirty.
        if ((dirtyFlags & 31) != 0) {
            // 25 is bits 1, 8 and 16: expiry must be reread when it changes, when the item is
            // replaced, or on a full rebind.
            long viewModelIsExpiredSummaryLayoutGold50Grey2 = dirtyFlags & 25;
            if (viewModelIsExpiredSummaryLayoutGold50Grey2 != 0) {
                LiveData viewModelIsExpired = viewModel != null ? viewModel.expired : null;
                // Registering slot 0 on each pass moves the listener to the current item's
                // LiveData, replacing any previous one.
                updateLiveDataRegistration(0, viewModelIsExpired);
                // A null item, LiveData or value all unbox to false, so the item counts as not
                // expired.
                boolean viewModelIsExpiredGetValueMshared = ViewDataBinding.safeUnbox(viewModelIsExpired != null ? (Boolean) viewModelIsExpired.getValue() : null);
                if (viewModelIsExpiredSummaryLayoutGold50Grey2 != 0) {
                    // Records the branch in bit 64 for expired or 32 otherwise, only in the local
                    // copy, since the shared flags were cleared above.
                    dirtyFlags = viewModelIsExpiredGetValueMshared ? dirtyFlags | 64 : dirtyFlags | 32;
                }
                // Expired items get grey100 and others gold50, resolved against the summary
                // layout's context.
                viewModelIsExpiredSummaryLayoutGold50Grey = ViewDataBinding.getColorFromResource(this.summaryLayout, viewModelIsExpiredGetValueMshared ? R.color.grey100 : R.color.gold50);
            }
            // 24 is bits 8 and 16: these point texts are not observed, so only a new item or a
            // full rebind refreshes them.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                viewModelPointsText2 = viewModel.getPointsText2();
                viewModelPointsText = viewModel.pointsText;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData originalPriceText = viewModel != null ? viewModel.getPoints() : null;
                updateLiveDataRegistration(1, originalPriceText);
                viewModelOriginalPriceText = originalPriceText != null ? (StringResourceModel) originalPriceText.getValue() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData startDrawableId = viewModel != null ? viewModel.badgeIcon : null;
                updateLiveDataRegistration(2, startDrawableId);
                viewModelStartDrawableIdGetValueMshared = startDrawableId != null ? (Integer) startDrawableId.getValue() : null;
            }
        }
        // Example: a badge change marks bit 4 alone; 4 & 28 is nonzero, so the drawable is
        // rebound, while 4 & 24, 4 & 26 and 4 & 25 are zero, leaving texts and background
        // untouched.
        if ((dirtyFlags & 28) != 0) {
            ViewBindings.bindStartDrawable(this.priceView, viewModelStartDrawableIdGetValueMshared);
        }
        if ((dirtyFlags & 24) != 0) {
            ViewBindings.bindStringModel(this.priceView, viewModelPointsText);
            ViewBindings.bindStringModel(this.savingsView, viewModelPointsText2);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.bindStringModel(this.originalPriceView, viewModelOriginalPriceText);
        }
        if ((dirtyFlags & 25) != 0) {
            this.summaryLayout.setBackground(new ColorDrawable(viewModelIsExpiredSummaryLayoutGold50Grey));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so this rebinds everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public ExclusiveOfferBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private ExclusiveOfferBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        // Sets every bit, so hasPendingBindings is true until invalidateAll narrows the flags to
        // bit 16.
        this.mDirtyFlags = -1;
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.savingsView.setTag(null);
        this.summaryLayout.setTag(null);
        // Lets the library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which binds default values until an item is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1;
                break;
            case 1:
                flag = 2;
                break;
            case 2:
                flag = 4;
                break;
            default:
                return false;
        }
        // Only fieldId 0 marks a bit; any other id returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // Every variable is treated as the view model; an object of another type fails the cast.
        setViewModel((PointsEarnedOfferItem) variable);
        return true;
    }

    @Override
    public final void setViewModel(PointsEarnedOfferItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 rereads every value taken from the item and reregisters all three LiveData
            // slots.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
