/*
 * Binds a product-tile card whose root CardView wraps a content layout, a product tile view and a
 * menu button; no values are applied through binding. setVariable only casts its argument to
 * RecentlyViewedItem, so an argument of another type throws ClassCastException. invalidateAll sets
 * the full-rebind bit 2, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

import app.recentlyviewed.RecentlyViewedItem;

public final class ProductTileCardBinding extends ProductTileBinding {
    /**
     * Slots 1 to 3 come from this map. Slot 0, the root CardView, is found by its binding tag.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
        sViewIdMap.put(com.ixdabex.honeyandroid.R.id.product_tile_view, 2);
        sViewIdMap.put(com.ixdabex.honeyandroid.R.id.menu_button, 3);
    }

    public ProductTileCardBinding(View view, DataBindingComponent dataBindingComponent) {
        // 4 slots, one more than the highest mapped index, 3.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private ProductTileCardBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (FrameLayout) bindings[3], (ProductTileView) bindings[2]);
        this.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        view.setTag(com.ixdabex.honeyandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        RecentlyViewedItem item = (RecentlyViewedItem) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags makes hasPendingBindings return false until
            // the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
