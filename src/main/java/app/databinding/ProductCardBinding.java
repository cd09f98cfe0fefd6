/*
 * Holds a store deal carousel card: title, subtitle, logo, image, icon and thumbnail views inside
 * a ConstraintLayout. Subclasses implement setters for the title, subtitle, image URL and badge.
 * The title, subtitle and badge have fields here, while the image URL has none, so storing it is
 * up to the subclass. inflate loads store_deal_sale_carousel_item and casts the binding to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.graphql3.StorefrontDealCollectionsQuery;

public abstract class ProductCardBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView logoView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final ImageView thumbView;
    public final ConstraintLayout cardLayout;

    public String mTitle;

    public String mSubtitle;

    public StorefrontDealCollectionsQuery.Collection mBadge;

    public ProductCardBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, 
            ImageView logoView, ImageView imageView, ImageView iconView, ImageView thumbView, ConstraintLayout cardLayout) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.logoView = logoView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.cardLayout = cardLayout;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setImageUrl(String ImageUrl);

    public abstract void setBadge(StorefrontDealCollectionsQuery.Collection Badge);

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductCardBinding) inflateInternal(inflater, R.layout.store_deal_sale_carousel_item, parent, attachToParent, null);
    }
}
