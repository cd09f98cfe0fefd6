/*
 * Binds a layout whose root is a CashBackStoresCarousel, passed to the parent as carousel. No view
 * is filled from data, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;
import com.ixdabex.honeyandroid.R;

import explore.ExploreCollectionItem;

public final class CashBackStoresCarouselBindingImpl extends CashBackStoresCarouselBinding {
    public long mDirtyFlags;

    public CashBackStoresCarouselBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (CashBackStoresCarousel) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.carousel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        ExploreCollectionItem item = (ExploreCollectionItem) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind here. Any nonzero value keeps hasPendingBindings true
            // until executeBindings zeroes it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
