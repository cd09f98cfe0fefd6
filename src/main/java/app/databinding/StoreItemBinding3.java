/*
 * Concrete binding for a store coupon card in a ConstraintLayout. It shows an icon, a title, a
 * subtitle carrying a reward icon and cashback text, and a coupon code value. It observes a
 * StoreCouponItem in slot 1 (bit 0x2) and that item's layout-variant LiveData in slot 0 (bit 0x1);
 * invalidateAll sets 0x4. executeBindings re-reads the item's getters only when 0x2 or 0x4 is set.
 * It re-reads the layout variant on any bit and applies it as the title's maximum line count.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.reward.ui.RewardIconSelector;
import app.store.ui.StoreCouponItem;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import ui.ImageViewExtKt;

public final class StoreItemBinding3 extends InfoCardBinding
{
    /**
     * The initial -1 sets every bit; the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public StoreItemBinding3(final View view, final androidx.databinding.DataBindingComponent component) {
        // No id map is passed, so all five slots come from tagged views in the layout, and each
        // tag is cleared in the constructor.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private StoreItemBinding3(final View view, final androidx.databinding.DataBindingComponent component, Object[] array) {
        super(component, view, (TextView)array[4], (TextView)array[2], (TextView)array[3], (ImageView)array[1]);
        this.subtitleView.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.valueView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.iconView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object o) {
        this.setViewModel((StoreCouponItem)o);
        return true;
    }

    @Override
    public final void setViewModel(final StoreCouponItem storeCouponItem) {
        // Registering in slot 1 replaces any earlier item. Bit 0x2 makes the next bind re-read
        // every getter, and its layout-variant LiveData is registered again there.
        this.updateRegistration(1, storeCouponItem);
        this.mViewModel = storeCouponItem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoreCouponItem viewModel = this.mViewModel;
        final long n = dirtyFlags & 0x7L;
        int rewardIconRes = 0;
        boolean hasCashbackOffer;
        boolean hasCouponCode;
        String initials;
        String name;
        String couponCode;
        StringResourceModel rewardLabel;
        int maxLines;
        if (n != 0L) {
            // Example: only the layout-variant LiveData fires, so the flags are 0x1. n is 1, this
            // branch is skipped, and the zero or null defaults below are not applied, because the
            // 0x6 check before the view updates also fails. Only setMaxLines runs.
            if ((dirtyFlags & 0x6L) != 0x0L) {
                Store store;
                if (viewModel != null) {
                    hasCashbackOffer = viewModel.getHasCashbackOffer();
                    rewardLabel = viewModel.getCashbackText();
                    store = viewModel.getStore();
                    // The reward icon object is cast to RewardIconSelector; an object of another
                    // type throws ClassCastException here.
                    rewardIconRes = ((RewardIconSelector)viewModel.getRewardIcon()).getRewardIconRes();
                    hasCouponCode = viewModel.getHasCouponCode();
                    couponCode = viewModel.getCouponCode();
                    initials = viewModel.getStoreKey();
                }
                else {
                    hasCashbackOffer = false;
                    rewardIconRes = 0;
                    hasCouponCode = false;
                    initials = null;
                    couponCode = null;
                    rewardLabel = null;
                    store = null;
                }
                // A missing store gives a null name, which then reaches the title text, the avatar
                // and the content description.
                if (store != null) {
                    name = store.getName();
                }
                else {
                    name = null;
                }
            }
            else {
                hasCashbackOffer = false;
                rewardIconRes = 0;
                hasCouponCode = false;
                initials = null;
                name = null;
                couponCode = null;
                rewardLabel = null;
            }
            LiveData layoutVariant;
            if (viewModel != null) {
                layoutVariant = viewModel.getLayoutVariant();
            }
            else {
                layoutVariant = null;
            }
            // Slot 0 is re-registered on every pass with any bit set, so observation follows the
            // current item's LiveData, or stops when there is no item.
            this.updateLiveDataRegistration(0, layoutVariant);
            // safeUnbox turns a null (no LiveData, or no value yet) into 0, so in that case the
            // title's max lines is set to 0.
            maxLines = ViewDataBinding.safeUnbox(layoutVariant != null ? (Integer)layoutVariant.getValue() : null);
        }
        else {
            hasCashbackOffer = false;
            maxLines = 0;
            hasCouponCode = false;
            couponCode = null;
            initials = null;
            name = null;
            rewardLabel = null;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ViewBindings.bindStartDrawable(this.subtitleView, rewardIconRes);
            ViewBindings.bindStringModel(this.subtitleView, rewardLabel);
            ViewBindings.bindVisible(this.subtitleView, hasCashbackOffer);
            TextViewBindingAdapter.setText(this.valueView, couponCode);
            ViewBindings.bindVisible(this.valueView, hasCouponCode);
            TextViewBindingAdapter.setText(this.titleView, name);
            // The avatar is loaded from the store key and the store name together, so both come
            // from the same view-model read.
            ImageViewExtKt.loadAvatar(this.iconView, initials, name);
            // The content description mirrors the store name and is set only when the platform
            // level check passes.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.iconView.setContentDescription(name);
            }
        }
        if (n != 0L) {
            this.titleView.setMaxLines(maxLines);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the layout-variant LiveData: property id 0 sets bit 0x1 and returns true so
        // the library rebinds.
        if (n == 0) {
            final androidx.lifecycle.MutableLiveData observedData = (androidx.lifecycle.MutableLiveData)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        // Slot 1 is the StoreCouponItem and maps to bit 0x2; any other slot, or a non-zero
        // property id, returns false.
        if (n != 1) {
            return false;
        }
        final StoreCouponItem storeCouponItem = (StoreCouponItem)o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
