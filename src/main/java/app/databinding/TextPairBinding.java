/*
 * Abstract binding for the store_hidden_coupons_view layout, with a title TextView, a subtitle
 * TextView and one HiddenCouponsItem variable. Subclasses implement setItem and store into the
 * protected item field that getItem returns. inflate inflates the layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.store.coupons.HiddenCouponsItem;

public abstract class TextPairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected HiddenCouponsItem item;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextPairBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        // Reserves one local observed-field slot for registrations made by a subclass.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public HiddenCouponsItem getItem() {
        return item;
    }

    public abstract void setItem(HiddenCouponsItem item);

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for the layout is of another
        // type.
        return (TextPairBinding) inflateInternal(inflater, R.layout.store_hidden_coupons_view, parent, attachToParent, null);
    }
}
