/*
 * Abstract binding for a product tile layout. It holds a title, brand, product image, wishlist
 * button, badge view and badge icon, current and original prices, a discount, shipping, a rating
 * and a review count, all inside a ConstraintLayout. Every view is a public final field assigned
 * once in the constructor. The ProductTileViewModel sits in a public mutable field, and the
 * subclass fills it through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.productTile.ProductTileViewModel;
import com.ixdabex.honeyandroid.ui.components.product.priveTra.PriveTraView;

public abstract class ProductDetailBinding3 extends ViewDataBinding
{
    public static final int NO_ID;
    public final PriveTraView badgeView;
    public final ImageView badgeIcon;
    public final TextView discountView;
    public final TextView originalPriceView;
    public final TextView priceView;
    public final TextView brandView;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView ratingView;
    public final TextView reviewCountView;
    public final TextView shippingView;
    public final TextView titleView;
    /**
     * Public and mutable, so it can be read or replaced without going through setViewModel; it is
     * null until set.
     */
    public ProductTileViewModel viewModel;
    public final ImageButton wishlistButton;

    static {
        NO_ID = 0;
    }
    
    /**
     * Many parameters share the TextView type, and their order (title, brand, image, wishlist,
     * badge, price, original price, badge icon, discount, container, shipping, rating, review
     * count) does not follow the field order. Callers must match this positional sequence exactly.
     */
    public ProductDetailBinding3(final Object o, final View view, final TextView titleView, final TextView brandView, final ImageView imageView, final ImageButton wishlistButton, final PriveTraView badgeView, final TextView priceView, final TextView originalPriceView, final ImageView badgeIcon, final TextView discountView, final ConstraintLayout container, final TextView shippingView, final TextView ratingView, final TextView reviewCountView) {
        super(o, view, 12);
        this.titleView = titleView;
        this.brandView = brandView;
        this.imageView = imageView;
        this.wishlistButton = wishlistButton;
        this.badgeView = badgeView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.badgeIcon = badgeIcon;
        this.discountView = discountView;
        this.container = container;
        this.shippingView = shippingView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
    }
    
    public abstract void setViewModel(final ProductTileViewModel p0);
}
