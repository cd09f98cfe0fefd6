/*
 * Abstract binding for the store_deal_category_carousel_item layout. It has title, subtitle and
 * icon views inside a ConstraintLayout container, and title, subtitle and
 * StorefrontDealCollectionsQuery.Collection status fields next to abstract setters of the same
 * names that subclasses implement. The static inflate creates it through inflateInternal and casts
 * the result.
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

public abstract class ShareDetailsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public StorefrontDealCollectionsQuery.Collection status;

    public String subtitle;

    public String title;

    static {
        DEFAULT_ID = 0;
    }

    public ShareDetailsBinding(
        Object _bindingComponent,
        View _root,
        TextView titleView,
        TextView subtitleView,
        ImageView iconView,
        ConstraintLayout container
    ) {
        // Passes 0, the root and the component to the base; the bound fields stay null until a
        // subclass setter fills them.
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setStatus(StorefrontDealCollectionsQuery.Collection status);

    public static ShareDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout does not produce a ShareDetailsBinding.
        return (ShareDetailsBinding) inflateInternal(inflater, R.layout.store_deal_category_carousel_item, parent, attachToParent, null);
    }
}
