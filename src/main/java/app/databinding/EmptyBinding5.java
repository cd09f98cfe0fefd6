package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of store_coupons_coupon_header_placeholder_view: no view is kept.
 */
public abstract class EmptyBinding5 extends ViewDataBinding {

    protected EmptyBinding5(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
