/*
 * Holds the card, image, title, price and subtitle views of explore_coupon_view together with the
 * ExploreCouponViewModel shown in it. The concrete subclass implements setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import explore.coupon.ExploreCouponViewModel;

public abstract class ProductCardBinding5 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    /**
     * Item most recently given to the binding; null until one is set.
     */
    public ExploreCouponViewModel item;

    public final TextView priceView;

    public final TextView subtitleView;

    public final TextView titleView;

    /** The copy-code view (id explore_coupon_copy), set by the concrete binding. */
    public View copyButton;

    public ProductCardBinding5(Object bindingComponent, View root, MaterialCardView cardView, TextView titleView,
            ImageView imageView, TextView priceView, TextView subtitleView) {
        // Reserves one local field slot for an observed value.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(ExploreCouponViewModel item);

    public static ProductCardBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates explore_coupon_view without a binding component and casts the result to this
        // type.
        return (ProductCardBinding5) inflateInternal(inflater, R.layout.explore_coupon_view, parent, attachToParent, null);
    }
}
