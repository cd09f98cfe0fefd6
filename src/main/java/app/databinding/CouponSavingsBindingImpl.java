/*
 * Binds a store coupon card. A StoreCardViewModel supplies the store name, slug, coupon count,
 * cashback and gold range texts and button text, which executeBindings pushes into the title,
 * subtitle, action button, round icon, note text and an included paired-text header. Three dirty
 * bits drive it: 1 when the header binding changes, 2 when the view model is set or reports a
 * change, and 4 for invalidateAll. Own views are rebound only when bit 2 or 4 is set, but the
 * included header always gets to run its own pending bindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.ui.common2.PluralResourceModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import storefront.sale.StoreCardViewModel;
import ui.ImageViewExtKt;

public final class CouponSavingsBindingImpl extends CouponItemBaseBinding {
    /**
     * Describes the include at slot 6, so that mapBindings creates the header's own binding rather
     * than returning a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayout;
    public static final SparseIntArray sparseIntArray;
    public long mDirtyFlags;

    public CouponSavingsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayout, sparseIntArray));
    }

    private CouponSavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AbstractPairedTextBinding) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (MaterialButton) bindings[5], (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ViewDataBinding headerBinding = this.headerView;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.noteText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object variable) {
        StoreCardViewModel viewModel = (StoreCardViewModel) variable;
        // Registers the model under local id 1, which onFieldChange routes to onChangeViewModel. A
        // new model replaces the earlier registration at that id.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes the next executeBindings rebind every own view from the new model.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(59);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String storeName = null;
        boolean hasCashbackOffer = false;
        StringResourceModel shopButtonText = null;
        PluralResourceModel couponCountText = null;
        StringResourceModel cashbackRangeText = null;
        StoreCardViewModel viewModel = this.mViewModel;
        String storeSlug = null;
        StringResourceModel storeCountText = null;
        StringResourceModel goldRangeText = null;
        // Mask 6 covers a new or changed view model (2) and invalidateAll (4). For example, after
        // invalidateAll the flags are 4, and 4 & 6 = 4, so all views bind. A header-only change
        // sets 1, and 1 & 6 = 0, so this block is skipped. With a null model every value stays
        // null or false and is bound that way.
        if ((dirtyFlags & 6L) != 0L) {
            if (viewModel != null) {
                hasCashbackOffer = viewModel.getHasCashbackOffer();
                storeName = viewModel.getStoreName();
                shopButtonText = viewModel.getShopButtonText();
                couponCountText = viewModel.getCouponCountText();
                storeSlug = viewModel.getStoreSlug();
                cashbackRangeText = viewModel.getCashbackRangeText();
                storeCountText = viewModel.getStoreCountText();
                goldRangeText = viewModel.getGoldRangeText();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.headerView.setFirstItem(goldRangeText);
            this.headerView.setSecondItem(storeCountText);
            ViewBindings.bindPluralText(this.titleText, couponCountText);
            ViewBindings.bindStringModel(this.subtitleText, cashbackRangeText);
            // hasCashbackOffer stays false when the model is null.
            ViewBindings.bindVisible(this.subtitleText, hasCashbackOffer);
            ViewBindings.bindStringModel(this.actionButton, shopButtonText);
            ImageView iconImage = this.iconImage;
            // The icon loads from the slug and store name, with a grey400 color resolved against
            // the icon view. The 2.0F is passed unchanged.
            ImageViewExtKt.loadCircle(iconImage, storeSlug, storeName, 2.0F, ViewDataBinding.getColorFromResource(iconImage, R.color.grey400));
            TextViewBindingAdapter.setText(this.noteText, storeName);
        }

        // Runs on every pass, so the included header applies its own pending bindings, including
        // the items set just above, in the same pass.
        this.headerView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the included header still has any. The
            // header is checked outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 4 rather than OR-ing them in, then invalidates the header
            // too, so both rebind in the next pass.
            this.mDirtyFlags = 4L;
        }

        this.headerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeHeaderView((AbstractPairedTextBinding)object, fieldId);
        case 1:
            return this.onChangeViewModel((StoreCardViewModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0 sets bit 1, and any other id returns false and leaves the flags alone. Bit 1
     * lies outside mask 6, so it causes no own-view rebind.
     */
    private boolean onChangeHeaderView(AbstractPairedTextBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 0 sets bit 2, the same bit that setVariable uses, so a model-wide change rebinds
     * every own view.
     */
    private boolean onChangeViewModel(StoreCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // The eight slots match the count passed to mapBindings.
        includedLayout = new ViewDataBinding.IncludedLayouts(8);
        // The root (index 0) includes the coupon_savings_item layout at binding slot 6.
        String[] layouts = {"coupon_savings_item"};
        includedLayout.setIncludes(0, new int[]{6}, new int[]{R.layout.coupon_savings_item}, layouts);
        sparseIntArray = new SparseIntArray();
        // The card title id goes to slot 7, the last slot, which the constructor reads as a
        // TextView.
        sparseIntArray.put(R.id.store_info_card_title, 7);
    }
}
