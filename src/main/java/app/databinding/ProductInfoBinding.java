/*
 * Base binding for the store_deal_offers_carousel_item layout. It holds title and price text views
 * inside a ConstraintLayout and is bound to a title string and a deal collection from
 * StorefrontDealCollectionsQuery.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.graphql3.StorefrontDealCollectionsQuery;
import com.ixdabex.honeyandroid.R;

public abstract class ProductInfoBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView titleView;
    public final TextView priceView;
    public final ConstraintLayout container;
    public String mTitle;
    /**
     * setPriceInfo receives a StorefrontDealCollectionsQuery.Collection, not a string, and how it
     * appears in priceView is left to the subclass that implements the setter.
     */
    public StorefrontDealCollectionsQuery.Collection mPriceInfo;

    static {
        NONE = 0;
    }

    public ProductInfoBinding(Object _bindingComponent, View _root, TextView titleView, TextView priceView, ConstraintLayout container) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.priceView = priceView;
        this.container = container;
    }

    public abstract void setTitle(String title);

    public abstract void setPriceInfo(StorefrontDealCollectionsQuery.Collection priceInfo);

    /**
     * Inflates store_deal_offers_carousel_item with no binding component and casts the result to
     * this type.
     */
    public static ProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductInfoBinding) inflateInternal(inflater, R.layout.store_deal_offers_carousel_item, parent, attachToParent, null);
    }
}
