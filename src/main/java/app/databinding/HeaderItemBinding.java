/*
 * Abstract binding base for the explore home header layout, holding a title, price, icon and
 * content container, plus a data item set through the abstract setData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.explore4.ExploreCollectionCardItem;

public abstract class HeaderItemBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final LinearLayout contentLayout;
   /**
    * Left for subclasses to assign in setData; the base never writes it.
    */
   public ExploreCollectionCardItem data;
   public final ImageView iconView;
   public final TextView priceView;
   public final TextView titleView;

   public HeaderItemBinding(Object bindingComponent, View root, TextView titleView, LinearLayout contentLayout, ImageView iconView, TextView priceView) {
      super(3, root, bindingComponent);
      this.titleView = titleView;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.priceView = priceView;
   }

   public abstract void setData(ExploreCollectionCardItem data);

    /**
     * Inflates that layout with no binding component; the cast assumes the binding generated for
     * it extends this class, otherwise a ClassCastException is thrown.
     */
    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HeaderItemBinding) inflateInternal(inflater, R.layout.explore_home_header_view, parent, attachToParent, null);
    }
}
