/*
 * Concrete binding for a StoreCouponsEmptyItem layout with an image, a title, detail text and a
 * website button. The button goes to the superclass and the other views are found by id.
 * executeBindings only clears the dirty bits, so neither the model nor its changes write anything
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.coupons.StoreCouponsEmptyItem;

import com.ixdabex.honeyandroid.R;

public final class ProductDetailBinding5 extends ActionButtonBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.image, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(com.ixdabex.honeyandroid.R.id.detail, 3);
        viewIndexes.put(com.ixdabex.honeyandroid.R.id.shop_on_website_button, 4);
    }

    public ProductDetailBinding5(View view, androidx.databinding.DataBindingComponent component) {
        // Five slots: the root at 0, then the image, title, detail and button at 1 to 4, all found
        // through the id map.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes));
    }

    private ProductDetailBinding5(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(view, (Button) objects[4], component);
        TextView detailView = (TextView) objects[3];
        ImageView imageView = (ImageView) objects[1];
        TextView titleView = (TextView) objects[2];

        ((ConstraintLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;

        view.setTag(com.ixdabex.honeyandroid.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        // The cast throws ClassCastException for a wrong type but lets null through, and the item
        // is not kept.
        StoreCouponsEmptyItem item = (StoreCouponsEmptyItem) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 2 marks a full refresh and bit 1 a model change from onFieldChange; either one
            // keeps hasPendingBindings true until executeBindings sets the flags to zero.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        if (i != 0) {
            return false;
        }
        StoreCouponsEmptyItem item = (StoreCouponsEmptyItem) obj;
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
