package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.coupons.StoreCouponsEmptyItem;

import com.appsflyer.R;

/**
 * Binds an image, title, detail text and the shop button, which is handed to the superclass; h()
 * updates no view.
 */
public final class ProductDetailBinding5 extends ActionButtonBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id_2.image, 1);
        viewIndexes.put(R.id_2.title, 2);
        viewIndexes.put(com.ixdabex.honeyandroid.R.id_2.detail, 3);
        viewIndexes.put(com.ixdabex.honeyandroid.R.id_2.shop_on_website_button, 4);
    }

    public ProductDetailBinding5(View view, androidx.databinding.f_2 component) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        Object[] objects = ViewDataBinding.s(component, view, 5, null, viewIndexes);
        TextView detailView = (TextView) objects[3];
        ImageView imageView = (ImageView) objects[1];
        TextView titleView = (TextView) objects[2];
        super(view, (Button) objects[4], component);

        ((ConstraintLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;

        view.setTag(com.ixdabex.honeyandroid.R.id_2.dataBinding, this);
        this.q();
    }

    @Override
    public final boolean B(Object obj) {
        StoreCouponsEmptyItem item = (StoreCouponsEmptyItem) obj;
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set before this call, including the -1 from the
            // constructor, are replaced by 2.
            this.dirtyFlags = 2L;
        }
        this.w();
    }

    @Override
    public final boolean t(int i, int type, Object obj) {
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
