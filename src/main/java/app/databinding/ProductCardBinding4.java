/*
 * Binds a CarouselItem to a card that shows an icon and a label. setVariable stores the item and
 * sets bit 0 of mDirtyFlags, while invalidateAll sets bit 1. executeBindings reads and clears
 * those bits under the lock, then passes the item's iconRes and label to ViewBindings whenever
 * either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import carousel.CarouselItem;

public final class ProductCardBinding4 extends IconLabelBinding {
    /**
     * Bit 0 marks a new view model and bit 1 a full rebind; the mask 3 in executeBindings covers
     * both bits.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int iconRes;
        StringResourceModel stringResourceModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setVariable that arrives
            // during the pass sets a fresh bit for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        CarouselItem carouselItem = this.mViewModel;
        long changed = dirtyFlags & 3;
        // With no item, resource 0 and a null label are still pushed to the views. For example,
        // after the constructor's invalidateAll the flags are 2, so changed is 2 and both views
        // get written even before any item is set.
        if (changed == 0 || carouselItem == null) {
            iconRes = 0;
            stringResourceModel = null;
        } else {
            stringResourceModel = carouselItem.label;
            iconRes = carouselItem.iconRes;
        }
        if (changed != 0) {
            ViewBindings.bindImageResource(this.iconImage, iconRes);
            ViewBindings.bindStringModel(this.labelText, stringResourceModel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ProductCardBinding4(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProductCardBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the CardView and slots 1 and 2 are the icon and label, which matches the count
        // of 3 given to mapBindings.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object object) {
        // Any object that is not a CarouselItem fails this cast; null is stored and later binds
        // the empty defaults.
        this.mViewModel = (CarouselItem) object;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so the rebind
            // requested next sees it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }
}
